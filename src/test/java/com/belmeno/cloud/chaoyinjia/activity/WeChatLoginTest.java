/*
 * Runs WeChat sign-in end to end on Robolectric. sendsSignIn taps a button and returns the state
 * of the auth request the SDK sent to WeChat. weChatAnswers plays WeChat's reply: it builds a
 * SendAuth.Resp with that state and passes it through the SDK's MMessageActV2 channel to the app's
 * WXEntryActivity, so for each sign-in the two are called in that order. The tests then wait for
 * the screen the app starts next and check the saved user id: a known code logs in, a new one goes
 * to registration, and the home bind prompt binds once.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in and binding through the real screens and the WeChat SDK: the request the SDK sends to
 * WeChat, and WeChat's SendAuth answer delivered to WXEntryActivity as WeChat would.
 */
public class WeChatLoginTest extends AppTestBase {
    /**
     * The package the SDK addresses its requests to.
     */
    private static final String WECHAT = "com.tencent.mm";

    /** Taps a WeChat button and returns the state of the sign-in request the SDK sent to WeChat. */
    private static String sendsSignIn(View button) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains recorded starts so the next intent read after the click is the one the click
        // caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop earlier starts
        }
        click(button);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertNotNull("no request sent to WeChat", toWeChat);
        assertEquals(WECHAT, toWeChat.getComponent().getPackageName());
        // Command type 1 is the SDK's sign-in request.
        assertEquals(1, toWeChat.getIntExtra("_wxapi_command_type", 0));
        // The app chooses the state, and WeChat's answer must echo it back.
        return toWeChat.getStringExtra("_wxapi_sendauth_req_state");
    }

    /** WeChat answers the sign-in: the SDK's channel opens the app's WXEntryActivity with the answer. */
    private static void weChatAnswers(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful answer carrying the given code and the request's state.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = answer;
        // Robolectric records activity starts but doesn't perform them. The channel's intent is
        // therefore read back and the entry activity is built from it by hand.
        assertTrue(MMessageActV2.send(app, args));
        Intent toEntry = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toEntry.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, toEntry).setup().get();
        // The entry activity finishes itself once it has handed the answer on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void withoutWeChatTheButtonsAskToInstallIt() {
        WxLoginActivity choice = launch(WxLoginActivity.class);
        // WeChat isn't installed in this test, so both screens must refuse before sending
        // anything.
        click(choice, R.id.ll_wx);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        LoginActivity login = launch(LoginActivity.class);
        ShadowToast.reset();
        click(login, R.id.ll_wx);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Nothing was started from the login screen either.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void knownWeChatUserIsLoggedIn() throws Exception {
        installWeChat();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_wx);
        // The login screen's WeChat button opens the choice screen and finishes itself, instead of
        // asking WeChat directly.
        WxLoginActivity choice = follow(waitForStart(login, WxLoginActivity.class));
        assertTrue(login.isFinishing());
        String state = sendsSignIn(choice.findViewById(R.id.ll_wx));
        // The state prefix shows which screen sent the request: the choice screen uses this one
        // and the bind prompt uses another.
        assertTrue(state, state.startsWith("wechat_sdk_app_login_"));
        weChatAnswers("wx_code_zhangwei", state);
        waitForStart(choice, MainActivity.class);
        // The server accepted the code, so the agent's id is saved as the current user.
        assertEquals(AGENT_ID, AppConfig.getInstance().getUserId());
        assertTrue(choice.isFinishing());
    }

    @Test
    public void newWeChatUserGoesToRegistrationWithUnionId() throws Exception {
        installWeChat();
        WxLoginActivity choice = launch(WxLoginActivity.class);
        weChatAnswers("wx_code_new", sendsSignIn(choice.findViewById(R.id.ll_wx)));
        Intent register = waitForStart(choice, RegisterActivity.class);
        // Registration gets businessType 1 and the union id the server returned for this code, and
        // no user is saved.
        assertEquals(1, register.getIntExtra("businessType", 0));
        assertEquals("union_newcomer", register.getStringExtra("unionid"));
        assertEquals("该微信未注册，请先注册", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.getInstance().getUserId());
    }

    @Test
    public void bindPromptBindsWeChatAndIsNotShownAgain() throws Exception {
        installWeChat();
        // For user 10002 the home screen shows the WeChat bind prompt.
        HomeMainTest.openHome("10002");
        AlertDialog prompt = HomeMainTest.bindPrompt();
        assertNotNull(prompt);
        String state = sendsSignIn(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(state, state.startsWith("wechat_sdk_chaoyinjia_login_"));
        weChatAnswers("wx_code_wangfang", state);
        // The prompt closes once the bind answer has been handled.
        waitFor("bind prompt closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HomeMainTest.bindPrompt() == null;
            }
        });
        // A second visit to home finds no prompt, so the binding was kept.
        HomeMainTest.openHome("10002");
        assertNull(HomeMainTest.bindPrompt());
    }
}
