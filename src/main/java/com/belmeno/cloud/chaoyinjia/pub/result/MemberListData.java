/*
 * Holds one member as shown in the customer list, with contact fields, avatar address and join
 * time.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 客户列表中的一位会员；wechatNum 为 null 表示未绑定微信，updateTime 为加入时间的时间戳（秒）。
 */
public class MemberListData {

    private int id;
    private String name;
    private String phone;
    /**
     * Check for null before showing or copying it, since null marks a member without a bound
     * WeChat account.
     */
    private String wechatNum;
    private String picImgSrc;
    /**
     * In seconds; multiply by 1000 before building a Java date.
     */
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getPicImgSrc() {
        return picImgSrc;
    }

    public void setPicImgSrc(String picImgSrc) {
        this.picImgSrc = picImgSrc;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
