/*
 * Holds the outer layer of every server reply: a status code, a message and a data string that
 * callers parse separately.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 服务器应答的外层：code 为 200 表示成功，msg 为提示文字；desData 为数据的 JSON 文本，
 * 调用方再用 MGson 解析成对应的数据类，也可以是一个普通值（如登录返回的用户 ID），可能为 null。
 */
public class Result {

    private int code;
    private String msg;
    /**
     * Stays a string so one wrapper fits every reply; the caller chooses the target type after
     * checking code.
     */
    private String desData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDesData() {
        return desData;
    }

    public void setDesData(String desData) {
        this.desData = desData;
    }
}
