/*
 * Holds a poster image address and the link that goes with it.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 推广海报：海报图片地址与分享链接。
 */
public class PromotionAgentData {

    private String extendPosterUrl;
    private String href;

    public String getExtendPosterUrl() {
        return extendPosterUrl;
    }

    public void setExtendPosterUrl(String extendPosterUrl) {
        this.extendPosterUrl = extendPosterUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
