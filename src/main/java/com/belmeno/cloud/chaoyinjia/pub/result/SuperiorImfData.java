/*
 * Holds the superior's ID, nickname, avatar address, phone number and WeChat number.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 上级（专属服务经理）的信息。
 */
public class SuperiorImfData {

    /**
     * The superior's own user ID, not the current user's.
     */
    private int id;
    private String nickname;
    private String picImgSrc;
    private String phone;
    /**
     * Any of the string fields may be null when the server leaves it out, so check before display
     * or copying.
     */
    private String wechatNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicImgSrc() {
        return picImgSrc;
    }

    public void setPicImgSrc(String picImgSrc) {
        this.picImgSrc = picImgSrc;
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
}
