/*
 * Exercises the share dialog on CardApplyGuideActivity and WxSettlementActivity, with WeChat
 * installed and an agent logged in. share() opens the dialog from the title's right button and
 * taps a target. It then rebuilds the SendMessageToWX.Req from the intent the WeChat SDK started
 * toward WeChat's package, so the tests can check the scene, media type, thumbnail and link. A
 * picture goes to chat with the session scene and to moments with the timeline scene; the
 * settlement screen sends a web page.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share dialog sends pictures and links to WeChat (chat or moments) through the SDK,
 * and copies the link.
 */
public class ShareWeChatTest extends AppTestBase {

    /** WeChat installed, with the signature the SDK checks. */
    @Before
    public void weChatInstalled() throws Exception {
        installWeChat();
        loginAs(AGENT_ID);
    }

    @Test
    public void pictureGoesToChatAndMomentsAndLinkIsCopied() {
        Bundle extras = new Bundle();
        extras.putInt("id", 5);
        // The picture is downloaded from the test server, and the copy action later puts this same
        // URL on the clipboard.
        extras.putString("imgUrl", server.getBaseUrl() + "/img/guide_5.png");
        final CardApplyGuideActivity guide = launch(CardApplyGuideActivity.class, extras);
        // The latest dialog after launch is the download's progress dialog, so its closing means
        // the picture is ready to share.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("picture download", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });

        SendMessageToWX.Req chat = share(guide, R.id.ll_wx);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(WXMediaMessage.IMediaObject.TYPE_IMAGE, chat.message.getType());
        // A picture message also carries thumbnail bytes.
        assertNotNull(chat.message.thumbData);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share(guide, R.id.ll_wx_circle).scene);

        Dialog dialog = open(guide);
        click(dialog.findViewById(R.id.tv_copy));
        // Copying also dismisses the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) guide.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.getBaseUrl() + "/img/guide_5.png", clip.getText().toString());
    }

    @Test
    public void linkGoesAsWebPage() {
        // Launched without extras; the screen builds the link itself, and the test checks it only
        // up to its t= parameter.
        WxSettlementActivity screen = launch(WxSettlementActivity.class);
        SendMessageToWX.Req req = share(screen, R.id.ll_wx);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("chaoyinjia", req.message.title);
        assertEquals("绑定微信钱包", req.message.description);
        assertNotNull(req.message.thumbData);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(url, url.startsWith("https://mobile.app.example/member/bindWallet?t="));
    }

    private static Dialog open(Activity screen) {
        click(screen, R.id.title_right_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Opens the share dialog, taps the target; the message the SDK handed to WeChat's activity. */
    private static SendMessageToWX.Req share(Activity screen, int target) {
        Dialog dialog = open(screen);
        click(dialog.findViewById(target));
        assertFalse(dialog.isShowing());
        // The SDK's start of WeChat's activity is recorded on the application's shadow, so the
        // intent is read there.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Command type 2 is the SDK's send-message request, while the sign-in request uses 1.
        assertEquals(2, sent.getIntExtra("_wxapi_command_type", 0));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Reads the request back out of the extras the SDK filled in.
        req.fromBundle(sent.getExtras());
        return req;
    }
}
