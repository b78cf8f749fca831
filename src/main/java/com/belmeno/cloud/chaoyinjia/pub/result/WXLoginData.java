/*
 * Holds a WeChat login reply, which either identifies an existing user or carries the WeChat ID
 * needed to register.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 微信登录结果：isExist 为 1 表示已注册（userId 为其用户 ID），否则 info 中带 unionid 供注册使用。
 */
public class WXLoginData {

    /**
     * An int flag: 1 means the account exists; any other value means registration is needed.
     */
    private int isExist;
    /**
     * Only meaningful when isExist is 1.
     */
    private int userId;
    /**
     * May be null when the account already exists.
     */
    private InfoBean info;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * 未注册时的微信信息。
     */
    public static class InfoBean {

        private String unionid;

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
