/*
 * Drives the client management, service manager and personal information screens against the test
 * server, logged in as the agent. The client screen has two tabs, agents and plain users, that
 * share one ListView. waitForNames polls that list until the visible tab shows exactly the
 * expected names, in order. Call buttons are checked by granting CALL_PHONE, confirming the alert
 * and reading the ACTION_CALL intent. Copy buttons are checked by reading the system clipboard.
 * Log-out is checked for both cancel and confirm.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Client management, the service manager's page, personal information and log-out. */
public class ClientManagerTest extends AppTestBase {

    @Test
    public void countsTabsSearchCopyWeChatAndCall() {
        loginAs(AGENT_ID);
        // CALL_PHONE is granted so that a confirmed call can start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClientManagerActivity screen = launch(ClientManagerActivity.class);
        // Tab labels carry their counts in brackets, and waiting on the agent label ensures the
        // counts have loaded.
        waitForText((TextView) screen.findViewById(R.id.tv_agent), "代理商（2）");
        assertEquals("普通用户（2）", text(screen, R.id.tv_custom));
        // The total, new and active counts are joined with spaces so that a single assertion shows
        // all three when it fails.
        assertEquals("4 0 2", text(screen, R.id.tv_total) + " " + text(screen, R.id.tv_new) + " " + text(screen, R.id.tv_active));
        waitForNames(screen, "王芳", "赵磊");
        assertEquals("10002", text(row(screen, 0), R.id.tv_id));
        click(row(screen, 1).findViewById(R.id.iv_wx));
        // The latest dialog is the copy dialog, which shows the row's chat number.
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("zhaolei_wx", ((TextView) copy.findViewById(R.id.tv_wx_num)).getText().toString());
        click(copy.findViewById(R.id.tv_copy));
        assertEquals("zhaolei_wx", clipboard());
        assertEquals("已复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(copy.isShowing());
        click(row(screen, 0).findViewById(R.id.iv_phone));
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话 13800000002", shadowOf(call).getTitle() + " " + shadowOf(call).getMessage());
        assertDials(screen, call, "tel:13800000002");

        // Switching tabs loads the plain-user list into the same ListView.
        click(screen, R.id.tv_custom);
        waitForNames(screen, "刘洋", "陈静");
        // 刘洋 has no WeChat number: a toast, no dialog
        click(row(screen, 0).findViewById(R.id.iv_wx));
        assertEquals("该用户还没绑定微信", ShadowToast.getTextOfLatestToast());
        // Only a toast appears, and the earlier copy dialog stays hidden.
        assertFalse(copy.isShowing());
        // Search filters the visible tab by the phone in the box.
        type(screen, R.id.et_phone, "13800000004");
        click(screen, R.id.tv_search);
        waitForNames(screen, "陈静");
        // A phone that belongs to the agent tab finds nothing here, so the empty label shows and
        // the list has no rows.
        type(screen, R.id.et_phone, "13800000002");
        click(screen, R.id.tv_search);
        final View empty = screen.findViewById(R.id.tv_null);
        waitFor("the empty label", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        // With no names given, waitForNames waits for an empty list.
        waitForNames(screen);
        // the agent tab kept its list; searched, it finds 王芳
        click(screen, R.id.tv_agent);
        waitForNames(screen, "王芳", "赵磊");
        // Searching on the agent tab reuses the phone still in the box, which is the first agent's
        // number seen in the call dialog above.
        click(screen, R.id.tv_search);
        waitForNames(screen, "王芳");
    }

    @Test
    public void serviceManagerPageCallsAndCopiesWeChat() {
        loginAs(AGENT_ID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ManagerDetailActivity screen = launch(ManagerDetailActivity.class);
        waitForText((TextView) screen.findViewById(R.id.tv_name), "李经理");
        assertEquals("工号：10000", text(screen, R.id.tv_job_number));
        // The chat row copies straight to the clipboard, with no dialog.
        click(screen, R.id.ll_wx);
        assertEquals("li_manager", clipboard());
        assertEquals("该微信号已成功复制至粘贴板", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ll_phone);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打电话？", shadowOf(ask).getMessage().toString());
        // Confirming the alert dials the manager's number.
        assertDials(screen, ask, "tel:13800000000");
    }

    @Test
    public void personalInformationAndLogOut() {
        loginAs(AGENT_ID);
        PersonalImfActivity screen = launch(PersonalImfActivity.class);
        waitForText((TextView) screen.findViewById(R.id.tv_nickname), "阿伟");
        assertEquals("张伟 13800000001 110101199001011234", text(screen, R.id.tv_name) + " "
                + text(screen, R.id.tv_phone) + " " + text(screen, R.id.tv_card_no));
        // cancel keeps the user signed in
        click(screen, R.id.ll_login_out);
        // The log-out confirmation is a custom dialog, and this instance is reused for the second
        // tap below.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.b_cancel));
        assertFalse(ask.isShowing());
        // After cancel, the user id is unchanged and no activity was started.
        assertEquals(AGENT_ID, AppConfig.getInstance().getUserId());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.ll_login_out);
        // Confirming clears the user id, starts the login screen and finishes this one.
        click(ask.findViewById(R.id.b_post));
        assertNull(AppConfig.getInstance().getUserId());
        Intent next = waitForStart(screen, WxLoginActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each bit is set while ignoring any other flags.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(screen.isFinishing());
        // the login choice now stays, instead of going on to the home screen
        WxLoginActivity choice = follow(next);
        assertFalse(choice.isFinishing());
        assertNull(shadowOf(choice).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static void assertDials(Activity screen, AlertDialog ask, String tel) {
        // Presses the positive button and expects the next started activity to be ACTION_CALL with
        // the tel URI; both are compared as one string so a failure shows both.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " " + tel, dial.getAction() + " " + dial.getDataString());
    }

    /** a row of the visible tab's list, as the list draws it */
    private static View row(Activity screen, int position) {
        return row((ListView) screen.findViewById(R.id.lv), position);
    }

    /** waits until the visible tab lists exactly these names */
    private static void waitForNames(final Activity screen, final String... names) {
        waitFor(Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView lv = (ListView) screen.findViewById(R.id.lv);
                // Rows are read in list order and compared with Arrays.equals, so both the order
                // and the count must match.
                String[] shown = new String[rows(lv)];
                for (int i = 0; i < shown.length; i++) {
                    shown[i] = text(row(lv, i), R.id.tv_name);
                }
                return Arrays.equals(names, shown);
            }
        });
    }

    private static String clipboard() {
        // Reads the application clipboard's text as a string.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }
}
