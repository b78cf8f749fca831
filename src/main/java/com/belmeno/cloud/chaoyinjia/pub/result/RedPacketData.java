/*
 * Holds one red packet with its amount, remark, expiry time and claim state.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 红包：status 0 未领取，1 已领取，其他为已过期；validTime 为有效期截止的时间戳（秒）。
 */
public class RedPacketData {

    private int id;
    /**
     * A string rather than a number, so it is shown as sent; parse it before doing arithmetic.
     */
    private String amount;
    private String remark;
    /**
     * Seconds; multiply by 1000 before comparing with System.currentTimeMillis.
     */
    private long validTime;
    /**
     * Any value other than 0 or 1 is read as expired.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
