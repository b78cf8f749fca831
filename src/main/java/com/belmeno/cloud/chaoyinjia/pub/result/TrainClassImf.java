/*
 * Holds a single web address for an article page.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 培训课堂 / 推广素材的一篇文章的网页地址。
 */
public class TrainClassImf {

    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
