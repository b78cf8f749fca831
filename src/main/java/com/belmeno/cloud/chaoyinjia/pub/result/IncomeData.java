/*
 * Holds one page of income records as a list of entries that share one shape for commission and
 * settlement rows.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

import java.util.List;

/**
 * 收入明细的一页。
 */
public class IncomeData {

    /**
     * Null when the response omits the list, so check it before iterating.
     */
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * 一条收入记录：提成（申请人、卡名、手机号）或结算（status 1 审核中、2 已结算、3 失败，
     * 订单号或备注）；createTime 为时间戳（秒）。
     */
    public static class DetailListBean {

        private String creditCardName;
        private String applyer;
        private String phoneNum;
        /**
         * Kept as a double, so sums of many amounts can pick up small rounding errors and should
         * be formatted before display.
         */
        private double amount;
        /**
         * Only meaningful for settlement rows; commission rows leave it at the default 0.
         */
        private int status;
        private String orderNo;
        private String resDemo;
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a Java date, for example
         * 1500000000 becomes 1500000000000.
         */
        private long createTime;

        public String getCreditCardName() {
            return creditCardName;
        }

        public void setCreditCardName(String creditCardName) {
            this.creditCardName = creditCardName;
        }

        public String getApplyer() {
            return applyer;
        }

        public void setApplyer(String applyer) {
            this.applyer = applyer;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getResDemo() {
            return resDemo;
        }

        public void setResDemo(String resDemo) {
            this.resDemo = resDemo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
