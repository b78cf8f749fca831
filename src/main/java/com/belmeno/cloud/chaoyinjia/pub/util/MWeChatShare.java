/*
 * Shares a bitmap or a web link to WeChat. Each share builds a media message and wraps it in a
 * SendMessageToWX request with a time-stamped transaction and a scene chosen from flag. The
 * request goes out through a freshly created and registered IWXAPI, and no state is kept besides
 * the activity.
 */
package com.belmeno.cloud.chaoyinjia.pub.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：图片或网页链接，flag 0 分享给好友，1 分享到朋友圈。
 */
public class MWeChatShare {
    /**
     * 缩略图边长（像素），缩略图数据不能超过 32K
     */
    private static final int THUMB_SIZE = 150;
    private Activity activity;

    public MWeChatShare(Activity activity) {
        this.activity = activity;
    }

    private IWXAPI createApi(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        return api;
    }

    private int getScene(int flag) {
        // Only flag 1 picks the timeline; 0 and every other value share to a chat.
        return flag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    /**
     * 分享图片
     */
    public void shareImg(String appId, Bitmap bitmap, int flag) {
        if (bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Keeps the aspect ratio at a width of 150, so a 600×400 bitmap gives a 150×100 thumbnail.
        // Both max(1, …) guards keep the size positive: a 1000×1 bitmap would otherwise give
        // height 0, and a zero width would divide by zero.
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current milliseconds labels the request, keeping image and webpage
        // shares apart.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = getScene(flag);
        createApi(appId).sendReq(req);
    }

    /**
     * 分享网页链接
     */
    public void sendWxUrl(String appId, String url, String title, String content, byte[] thumbBytes, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // thumbBytes are sent as given, with no scaling or size check here.
        msg.thumbData = thumbBytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = getScene(flag);
        createApi(appId).sendReq(req);
    }
}
