/*
 * Pairs a drawable resource ID with a label for one grid cell; it is built through its constructor
 * rather than parsed.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 用户中心功能格子的一项：图标资源 ID 与名称。
 */
public class PersonalGridviewData {

    /**
     * An Android resource ID, meant to be passed to image setters, not a raw image.
     */
    private int img_rid;
    private String name;

    public PersonalGridviewData(int img_rid, String name) {
        this.img_rid = img_rid;
        this.name = name;
    }

    public int getImg_rid() {
        return img_rid;
    }

    public void setImg_rid(int img_rid) {
        this.img_rid = img_rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
