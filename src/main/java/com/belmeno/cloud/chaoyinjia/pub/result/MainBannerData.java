/*
 * Holds a banner image address and the page address to open when the banner is tapped.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 首页横幅：图片地址与点击后打开的网页地址。
 */
public class MainBannerData {

    private String imgUrl;
    private String href;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
