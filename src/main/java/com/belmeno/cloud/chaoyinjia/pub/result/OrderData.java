/*
 * Holds one page of the order list together with the total page count used to decide whether more
 * pages can be loaded.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

import java.util.List;

/**
 * 订单列表的一页：totalPageCount 为总页数，list 为本页订单。
 */
public class OrderData {

    /**
     * Total number of pages, not orders; a caller on page n can load more only while n is below
     * this value.
     */
    private int totalPageCount;
    /**
     * Null when the response omits it; an empty list means a page with no orders.
     */
    private List<ListBean> list;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一笔办卡订单：status 1 待确认、4 待再查、7 回收站等；userId 为申请人的用户 ID，
     * updateTime 为时间戳（秒），isSecoundCard 为 1 表示二卡。
     */
    public static class ListBean {

        /**
         * The order's own ID, which differs from userId (the applicant) and bankCardId (the card).
         */
        private int id;
        private int userId;
        private int bankCardId;
        private String cardName;
        private String applyer;
        private String applyPhone;
        private String idcardNo;
        /**
         * Stored as a raw int; values other than those listed above are kept without checks.
         */
        private int status;
        /**
         * An int flag rather than a boolean: 1 marks a second card, any other value does not.
         */
        private int isSecoundCard;
        /**
         * In seconds; multiply by 1000 for a Java date.
         */
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(int bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getApplyer() {
            return applyer;
        }

        public void setApplyer(String applyer) {
            this.applyer = applyer;
        }

        public String getApplyPhone() {
            return applyPhone;
        }

        public void setApplyPhone(String applyPhone) {
            this.applyPhone = applyPhone;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsSecoundCard() {
            return isSecoundCard;
        }

        public void setIsSecoundCard(int isSecoundCard) {
            this.isSecoundCard = isSecoundCard;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
