/*
 * Drives ProgressQueryActivity, the bank progress query form, against the test server. Each test
 * opens the screen for a bank id through open(), fills fields with type(), taps with click(), and
 * checks titles, row visibility, toasts and the SMS codes the server recorded for one phone. Bank
 * 5 shows the image code and SMS code rows but hides the name row. Bank 3 hides the SMS code row,
 * and bank 8 hides the image code row. assertMatchShowsNoMessage waits for the query's progress
 * dialog to close before it checks that no toast appeared, because the answer comes back after the
 * click.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank progress query form (bank 5 招商), its empty-field toasts, a bank without an SMS code, one without an image code. */
public class ProgressQueryTest extends AppTestBase {
    /**
     * The server's lastSmsCode is looked up by this number, so every SMS-code assertion reads what
     * was sent to it.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void smsCodeCountdownThenSearchFindsOrNot() {
        ProgressQueryActivity screen = open(5);
        assertEquals("招商银行", text(screen, R.id.title_text));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_name).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_code).getVisibility());
        // For this bank the document-type spinner holds exactly three entries; bank 8 below offers
        // at least six.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spinner)).getAdapter().getCount());
        // The image code is loaded into a WebView, so the check reads the last URL Robolectric
        // recorded for it. Only the path suffix is compared, because the base URL belongs to the
        // test server.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.wv_code)).getLastLoadedUrl().endsWith("/search/getZhaoShangImage"));
        type(screen, R.id.et_phone, PHONE);
        type(screen, R.id.et_img_code, "ab12");
        click(screen, R.id.b_code);
        // The countdown text appears only after the send, so waiting for it comes before the
        // server's recorded code is read.
        waitForText((TextView) screen.findViewById(R.id.b_code), "60s");
        String code = server.lastSmsCode(PHONE);
        // while counting, another tap sends nothing
        click(screen, R.id.b_code);
        assertEquals(code, server.lastSmsCode(PHONE));

        // This ID number with PHONE matches a record, so the query shows nothing. The second ID
        // number below, with the same phone and code, gets the not-found toast, which shows that
        // the code was still accepted for a second query.
        type(screen, R.id.et_id_num, "110101199001011234");
        type(screen, R.id.et_code, code);
        assertMatchShowsNoMessage(screen);
        type(screen, R.id.et_id_num, "110101199909099999");
        click(screen, R.id.b_post);
        waitForToast("未查询到申请记录");
    }

    /**
     * Each tap names only the first empty field. The code button checks the phone, then the image
     * code. The post button checks the ID, phone, SMS code and image code, in that order.
     */
    @Test
    public void emptyFieldsAreNamedOneAtATime() {
        ProgressQueryActivity screen = open(5);
        click(screen, R.id.b_code);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone, PHONE);
        click(screen, R.id.b_code);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the server: nothing is recorded for the phone.
        assertNull(server.lastSmsCode(PHONE));

        // Clearing the phone leaves all four query fields empty, so the loop starts at the first
        // check.
        type(screen, R.id.et_phone, "");
        String[] toasts = {"请输入申请人身份证号码", "请输入手机号码", "请输入短信验证码", "请输入图形验证码"};
        int[] fields = {R.id.et_id_num, R.id.et_phone, R.id.et_code, R.id.et_img_code};
        for (int i = 0; i < 4; i++) {
            // Resetting makes shownToastCount count only this tap's toasts; exactly one proves
            // that validation stops at the first empty field.
            ShadowToast.reset();
            click(screen, R.id.b_post);
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Fills the field just named, so the next tap moves on. For example, after i = 0 the
            // ID holds 123456 and the next tap names the phone. Index 1 is the phone field, which
            // gets PHONE.
            type(screen, fields[i], i == 1 ? PHONE : "123456");
        }
        // all filled: the query goes out, and the bank wants a code sent first
        click(screen, R.id.b_post);
        // Waited for rather than read at once, because this toast follows the server's answer.
        waitForToast("请先获取验证码");
    }

    @Test
    public void bankWithoutSmsCodeHidesItAndFailsIt() {
        ProgressQueryActivity screen = open(3);
        assertEquals("交通银行", text(screen, R.id.title_text));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_code).getVisibility());
        // the hidden button, if reached, gets the 404 failure: the network-error toast, no countdown
        type(screen, R.id.et_phone, PHONE);
        type(screen, R.id.et_img_code, "ab12");
        click(screen, R.id.b_code);
        waitForToast(UsualTools.NET_ERROR_MSG);
        // The button keeps its first label: no countdown started after the failed send.
        assertEquals("获取验证码", text(screen, R.id.b_code));
    }

    @Test
    public void bankWithoutImageCodeSendsSmsAndQueries() {
        ProgressQueryActivity screen = open(8);
        assertEquals("民生银行", text(screen, R.id.title_text));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_img_code).getVisibility());
        type(screen, R.id.et_phone, PHONE);
        click(screen, R.id.b_code);
        waitForText((TextView) screen.findViewById(R.id.b_code), "60s");
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        type(screen, R.id.et_id_num, "110101199001011234");
        // The received code with a digit appended can't match, so the server rejects it.
        type(screen, R.id.et_code, code + "0");
        click(screen, R.id.b_post);
        waitForToast("验证码错误");
        type(screen, R.id.et_code, code);
        // the document type goes out as picked: 中国护照 is the sixth
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(5);
        // Runs pending main-thread work from the selection before the query reads the picked type.
        idle();
        // the seeded 民生 order of this ID number and phone matches
        assertMatchShowsNoMessage(screen);
        assertEquals("06", server.lastParams("/searchnew/checkMinsheng").get("idType"));
    }

    /** Posts the query: a match shows no message once the answer is in. */
    private static void assertMatchShowsNoMessage(ProgressQueryActivity screen) {
        // Resetting first keeps a toast from an earlier step from passing for one from this query.
        ShadowToast.reset();
        click(screen, R.id.b_post);
        // Captured right after the click, this latest dialog is taken as the query's progress
        // dialog; its closing marks the answer's arrival.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static ProgressQueryActivity open(int bank) {
        // The screen needs a logged-in agent. The "id" extra picks the bank, which sets the title
        // and the rows shown.
        loginAs(AGENT_ID);
        Bundle extras = new Bundle();
        extras.putInt("id", bank);
        return launch(ProgressQueryActivity.class, extras);
    }
}
