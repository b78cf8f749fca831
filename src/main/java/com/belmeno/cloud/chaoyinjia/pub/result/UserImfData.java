/*
 * Holds the current user's profile: identity fields, avatar address, account type, level and
 * WeChat binding markers.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 用户信息：type 1 普通用户，2 代理；levelflag 1 普通用户 … 5 银行家；
 * unionid 为空表示未绑定微信，openid 为空表示未绑定微信钱包。
 */
public class UserImfData {

    private int id;
    private String name;
    private String nickname;
    /**
     * Kept as a string, so it is shown and sent exactly as received.
     */
    private String cardNo;
    private String phone;
    private String picImgSrc;
    /**
     * Stored as a raw int; values outside the listed ones are kept without checks.
     */
    private int type;
    /**
     * Levels run from 1 to 5 as listed above; nothing here limits the stored value.
     */
    private int levelflag;
    /**
     * Read both as null and as empty, since either form means not bound; test both before showing
     * the bound state.
     */
    private String unionid;
    /**
     * Same null-or-empty rule as unionid, but for the wallet binding.
     */
    private String openid;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicImgSrc() {
        return picImgSrc;
    }

    public void setPicImgSrc(String picImgSrc) {
        this.picImgSrc = picImgSrc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevelflag() {
        return levelflag;
    }

    public void setLevelflag(int levelflag) {
        this.levelflag = levelflag;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
