/*
 * Exercises phone login, member registration and the agent application end to end against the test
 * server. Each test types into the real screens, clicks, and waits for the answers to arrive. SMS
 * codes are read from the server with lastSmsCode after the "发送成功" toast. Outcomes are checked
 * through the stored user id, the next started activity and whether the screen is finishing. The
 * last two tests cover an empty field, a wrong code, a 500 status and a failed connection.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone login (LoginActivity), registration and the agent application (RegisterActivity),
 * and the error paths every request screen rests on.
 */
public class AuthLoginTest extends AppTestBase {

    /** Taps the send button and waits for the server's "sent"; returns the code the stand-in sent. */
    private String sendCode(Activity screen, int phoneId, int buttonId, String phone) {
        type(screen, phoneId, phone);
        click(screen, buttonId);
        // Waiting for the toast first means the send request has been answered before the code is
        // read.
        waitForToast("发送成功");
        return server.lastSmsCode(phone);
    }

    private static void waitForRequestEnd() {
        waitFor("request to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait relies on the request showing a progress dialog, and ends once the
                // newest dialog exists and is hidden again.
                Dialog progress = ShadowDialog.getLatestDialog();
                return progress != null && !progress.isShowing();
            }
        });
    }

    @Test
    public void phoneLoginOpensMainAndSavesUser() {
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("登录", text(login, R.id.title_text));
        String code = sendCode(login, R.id.phone_edit, R.id.code_btn, "13800000001");
        // the countdown runs on the send button
        assertEquals("60s", text(login, R.id.code_btn));
        type(login, R.id.code_edit, code);
        click(login, R.id.post_btn);
        waitForStart(login, MainActivity.class);
        // The phone used here belongs to the seeded agent, so AGENT_ID is the id that login
        // stores.
        assertEquals(AGENT_ID, AppConfig.getInstance().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void unknownPhoneOpensRegistrationAndItsResultEndsLogin() {
        LoginActivity login = launch(LoginActivity.class);
        String code = sendCode(login, R.id.phone_edit, R.id.code_btn, "13900000099");
        type(login, R.id.code_edit, code);
        click(login, R.id.post_btn);
        Intent register = waitForStart(login, RegisterActivity.class);
        // Registration is started for result with request code 1 and businessType 1, and without a
        // union id.
        assertEquals(1, shadowOf(login).getNextStartedActivityForResult().requestCode);
        assertEquals(1, register.getIntExtra("businessType", 0));
        assertNull(register.getStringExtra("unionid"));
        // Nothing is stored yet, and login stays open until registration answers.
        assertNull(AppConfig.getInstance().getUserId());
        assertFalse(login.isFinishing());
        // registration answering RESULT_OK to request 1 closes the login screen too
        shadowOf(login).receiveResult(register, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerCreatesTheUserWithItsUnionId() {
        Bundle extras = new Bundle();
        extras.putInt("businessType", 1);
        extras.putString("unionid", "union_reg_test");
        RegisterActivity register = launch(RegisterActivity.class, extras);
        assertEquals("注册会员", text(register, R.id.title_text));
        // businessType 1 hides the ll_wx row that the agent application shows.
        assertEquals(View.GONE, register.findViewById(R.id.ll_wx).getVisibility());
        type(register, R.id.et_name, "周杰");
        type(register, R.id.et_id_num, "110101199505055678");
        String code = sendCode(register, R.id.et_phone, R.id.b_code, "13900000077");
        type(register, R.id.et_code, code);
        // without the agreement ticked, submit does nothing
        click(register, R.id.post_btn);
        assertFalse(register.isFinishing());
        click(register, R.id.cb);
        click(register, R.id.post_btn);
        MainActivity main = follow(waitForStart(register, MainActivity.class));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
        // 10007 is the id the server gives this new member.
        assertEquals("10007", AppConfig.getInstance().getUserId());

        // the stand-in knows the new member with its union id: no bind prompt, and the user centre shows it
        HomeMainTest.waitForProfile(main);
        // A freshly registered member is not an agent yet, so the home tab offers bt_be_agent.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_be_agent).getVisibility());
        assertNull(HomeMainTest.bindPrompt());
        HomeMainTest.tapTab(main, 3);
        TextView name = (TextView) main.findViewById(R.id.tv_name);
        waitForText(name, "周杰");
        assertEquals("ID:10007", text(main, R.id.tv_id));
        assertEquals("职务：普通用户", text(main, R.id.tv_job));
    }

    @Test
    public void becomeAgentUsesTheLockedProfile() {
        // businessType 2 turns the screen into the agent application for the logged-in user 10003.
        loginAs("10003");
        Bundle extras = new Bundle();
        extras.putInt("businessType", 2);
        RegisterActivity register = launch(RegisterActivity.class, extras);
        assertEquals("成为代理", text(register, R.id.title_text));
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_wx).getVisibility());
        // The form is filled from the server's profile for the logged-in user, and its three
        // fields are locked.
        waitForText((TextView) register.findViewById(R.id.et_name), "刘洋");
        assertEquals("110101199202022345", text(register, R.id.et_id_num));
        assertEquals("13800000003", text(register, R.id.et_phone));
        for (int id : new int[]{R.id.et_name, R.id.et_id_num, R.id.et_phone}) {
            assertFalse(register.findViewById(id).isEnabled());
        }
        click(register, R.id.b_code);
        waitForToast("发送成功");
        // The code goes to the locked phone number, so it is read for that number.
        type(register, R.id.et_code, server.lastSmsCode("13800000003"));
        type(register, R.id.et_wx, "liuyang_wx");
        click(register, R.id.cb);
        click(register, R.id.post_btn);
        // Success shows only as the screen finishing, so the test polls isFinishing.
        waitFor("agent application answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // now an agent: the home tab offers promotion instead of "become agent"
        MainActivity main = HomeMainTest.openHome("10003");
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bt_be_agent).getVisibility());
    }

    @Test
    public void emptyFieldAndWrongCodeAreToasted() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.post_btn);
        // An empty phone is rejected before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        String code = sendCode(login, R.id.phone_edit, R.id.code_btn, "13800000001");
        // Appending a digit makes the code differ from the one that was sent.
        type(login, R.id.code_edit, code + "9");
        click(login, R.id.post_btn);
        waitForToast("验证码错误");
        assertNull(AppConfig.getInstance().getUserId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedConnectionToastsButStatus500DoesNot() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_edit, "13800000001");
        // The next request is answered with status 500. No toast is shown and the send button
        // keeps its label, so no countdown started.
        server.failNext(500);
        click(login, R.id.code_btn);
        waitForRequestEnd();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("发送", text(login, R.id.code_btn));

        // Port 1 on loopback makes the connection itself fail, which is the case that toasts
        // NET_ERROR_MSG; stopServer clears this property afterwards.
        System.setProperty(MConnect.SERVER_PROPERTY, "http://127.0.0.1:1");
        click(login, R.id.code_btn);
        waitForToast(UsualTools.NET_ERROR_MSG);
        assertEquals("发送", text(login, R.id.code_btn));
    }
}
