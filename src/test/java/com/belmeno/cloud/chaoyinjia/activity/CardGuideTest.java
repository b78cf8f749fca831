/*
 * Exercises the application guide screen, which downloads a picture behind a progress dialog, and
 * the application form that it opens, including what reaches the server. openGuide launches the
 * guide with card id 5 and a picture path on the test server, then waits until the progress dialog
 * hides. The success test follows the for-result intent into PostApplyActivity and submits the
 * form. It then reads the stored order back through MConnect and feeds both result codes back to
 * the guide.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;
import com.belmeno.cloud.chaoyinjia.pub.result.OrderData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application guide (picture, share, apply) and posting an application. */
public class CardGuideTest extends AppTestBase {

    @Test
    public void failedPictureDownloadBlocksSharing() {
        CardApplyGuideActivity guide = openGuide("/img/missing");
        // When the picture is missing, the guide toasts the failure as soon as the download ends.
        assertEquals("图片获取失败！", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record means the next assertion sees only the toast caused by the
        // share tap.
        ShadowToast.reset();
        Dialog progress = ShadowDialog.getLatestDialog();
        click(guide, R.id.title_right_btn);
        assertEquals("图片获取失败！", ShadowToast.getTextOfLatestToast());
        // Sharing without a picture repeats the failure toast and opens no new dialog, so the
        // latest dialog is still the download's progress dialog.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    /** The guide's picture; apply: the server keeps the application; both screens close with OK. */
    @Test
    public void postedApplicationIsRecordedAndClosesTheGuide() {
        final CardApplyGuideActivity guide = openGuide("/img/guide_5.png");
        assertEquals("申请指南", text(guide, R.id.title_text));
        waitFor("guide picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) guide.findViewById(R.id.iv_guide)).getDrawable() != null;
            }
        });
        click(guide, R.id.post_btn);
        ShadowActivity.IntentForResult started = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        // The recorded intent is followed into the running form screen.
        PostApplyActivity post = follow(started.intent);
        assertEquals("申请办卡", text(post, R.id.title_text));
        fill(post, "周杰", "13912345678", "310101199202023456");
        ((CheckBox) post.findViewById(R.id.cb)).setChecked(true);
        click(post, R.id.bt_post);
        waitForToast("提交成功");
        assertTrue(post.isFinishing());
        // After the success toast the form finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        List<OrderData.ListBean> orders = ordersWithPhone("13912345678");
        assertEquals(1, orders.size());
        assertEquals("周杰", orders.get(0).getApplyer());
        assertEquals("310101199202023456", orders.get(0).getIdcardNo());
        // The stored bank card id is 5, the id that was passed to the guide.
        assertEquals(5, orders.get(0).getBankCardId());

        // A cancelled result leaves the guide open; only RESULT_OK makes it finish and pass OK
        // back.
        shadowOf(guide).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(guide.isFinishing());
        shadowOf(guide).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    /** Unticked box: nothing; empty fields: their toasts; the server's refusal: its message, screen stays. */
    @Test
    public void applicationChecksItsFields() {
        loginAs(AGENT_ID);
        Bundle extras = new Bundle();
        extras.putInt("id", 5);
        PostApplyActivity post = launch(PostApplyActivity.class, extras);
        fill(post, "周杰", "13912345678", "310101199202023456");
        click(post, R.id.bt_post);
        // With the box unticked, the tap shows neither a toast nor a dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((CheckBox) post.findViewById(R.id.cb)).setChecked(true);
        // A name made only of a space counts as empty.
        fill(post, " ", "13912345678", "310101199202023456");
        click(post, R.id.bt_post);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        fill(post, "周杰", "", "310101199202023456");
        click(post, R.id.bt_post);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        fill(post, "周杰", "13912345678", "");
        click(post, R.id.bt_post);
        assertEquals("请输入身份证号码！", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone passes the local checks and is refused by the server. Its message
        // arrives asynchronously, hence waitForToast.
        fill(post, "周杰", "1391234", "310101199202023456");
        click(post, R.id.bt_post);
        waitForToast("手机号码格式不正确");
        assertFalse(post.isFinishing());
        // The refused application was not stored.
        assertEquals(0, ordersWithPhone("1391234").size());
    }

    private CardApplyGuideActivity openGuide(String picture) {
        loginAs(AGENT_ID);
        Bundle extras = new Bundle();
        extras.putInt("id", 5);
        extras.putString("imgUrl", server.getBaseUrl() + picture);
        CardApplyGuideActivity guide = launch(CardApplyGuideActivity.class, extras);
        // The latest dialog right after launch is taken as the download's progress dialog; its
        // hiding marks the end of the download, whether or not it succeeded.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("download", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        return guide;
    }

    /**
     * All three fields are set on every call, so a test changes one value by passing the others
     * again.
     */
    private static void fill(Activity screen, String name, String phone, String idNum) {
        type(screen, R.id.et_name, name);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_id, idNum);
    }

    /** The agent's orders awaiting confirmation (status 1) with this phone, asked as the order list asks. */
    private static List<OrderData.ListBean> ordersWithPhone(String phone) {
        // Holds either the raw reply or "fail " plus the code, so the waitFor below ends on either
        // outcome.
        final String[] answer = new String[1];
        // The phone is passed as the filter for the order list request.
        new MConnect(RuntimeEnvironment.getApplication()).getOrderList(1, 1, phone, new KiraHttp.HttpCallback() {
            @Override
            public void success(int what, String result) {
                answer[0] = result;
            }

            @Override
            public void fail(int what, int error, String result) {
                answer[0] = "fail " + error;
            }
        });
        waitFor("order list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        // The reply is a Result whose desData is itself JSON for OrderData, so it is parsed twice.
        Result result = MGson.fromJson(answer[0], Result.class);
        return MGson.fromJson(result.getDesData(), OrderData.class).getList();
    }
}
