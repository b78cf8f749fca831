/*
 * Holds a member's task summary: text, a frozen amount, several completion counters and an
 * optional nested activity. The counters are plain ints read as sent; nothing here checks them
 * against each other or against a target.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 会员任务：任务标题、说明、冻结金额与各项完成数；act 为进行中的活动，没有活动时为 null。
 */
public class MemberTaskData {

    private String title;
    private String info;
    /**
     * A double in yuan; format it before display to avoid long decimal tails.
     */
    private double frozenAmount;
    private int cardFinishedNum;
    private int fansFinishedNum;
    private int allAgentFinishedNum;
    /**
     * Sits beside the completed-agent counter but is stored separately; no relation between the
     * two is enforced here.
     */
    private int regularAgentNum;
    /**
     * Null when there is no running activity, so callers must check it before reading its fields.
     */
    private ActBean act;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public int getCardFinishedNum() {
        return cardFinishedNum;
    }

    public void setCardFinishedNum(int cardFinishedNum) {
        this.cardFinishedNum = cardFinishedNum;
    }

    public int getFansFinishedNum() {
        return fansFinishedNum;
    }

    public void setFansFinishedNum(int fansFinishedNum) {
        this.fansFinishedNum = fansFinishedNum;
    }

    public int getAllAgentFinishedNum() {
        return allAgentFinishedNum;
    }

    public void setAllAgentFinishedNum(int allAgentFinishedNum) {
        this.allAgentFinishedNum = allAgentFinishedNum;
    }

    public int getRegularAgentNum() {
        return regularAgentNum;
    }

    public void setRegularAgentNum(int regularAgentNum) {
        this.regularAgentNum = regularAgentNum;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    /**
     * 活动：名称、内容、开始与结束时间戳（秒）。
     */
    public static class ActBean {

        private String actname;
        private String content;
        /**
         * Start time in seconds; multiply by 1000 for a Java date.
         */
        private long createtime;
        /**
         * End time in seconds, same unit as createtime, so the two can be compared directly.
         */
        private long endtime;

        public String getActname() {
            return actname;
        }

        public void setActname(String actname) {
            this.actname = actname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }
    }
}
