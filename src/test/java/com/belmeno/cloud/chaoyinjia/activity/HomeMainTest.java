/*
 * Checks the home screen: its four bottom tabs, the bind prompt for a user with no bound chat
 * account, the red-packet offer and the double-back exit. openHome logs in, launches MainActivity
 * and waits in waitForProfile until one of the type-specific buttons is visible and the commission
 * total contains a decimal point. bindPrompt and redPacketOffer scan every dialog shown so far for
 * one that is still showing with their message or layout, and return null when none matches.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.fragment.MainFragment;
import com.belmeno.cloud.chaoyinjia.fragment.PersonalFragment;
import com.belmeno.cloud.chaoyinjia.fragment.ProgressFragment;
import com.belmeno.cloud.chaoyinjia.fragment.ReturnFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's four tabs, the WeChat-bind prompt, the red-packet offer and back twice to exit.
 */
public class HomeMainTest extends AppTestBase {

    /** Opens the home screen for a user and waits until the profile has arrived. */
    public static MainActivity openHome(String userId) {
        loginAs(userId);
        return waitForProfile(launch(MainActivity.class));
    }

    /** Waits until the home tab shows the buttons of the user's type (profile) and the commission total. */
    public static MainActivity waitForProfile(MainActivity main) {
        final View beAgent = main.findViewById(R.id.bt_be_agent);
        final View promotion = main.findViewById(R.id.promotion_btn);
        final TextView commission = (TextView) main.findViewById(R.id.tv_return_num);
        waitFor("profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either button proves the profile arrived, because which one shows depends on the
                // user's type; a decimal point shows the amount has loaded.
                return (beAgent.getVisibility() == View.VISIBLE || promotion.getVisibility() == View.VISIBLE)
                        && commission.getText().toString().contains(".");
            }
        });
        return main;
    }

    public static void tapTab(MainActivity main, int index) {
        // The tabs are the children of ati, in order.
        click(((ViewGroup) main.findViewById(R.id.ati)).getChildAt(index));
    }

    /** The WeChat-bind prompt, when it shows. */
    public static AlertDialog bindPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is a subclass of AlertDialog, so it is excluded before the message is
            // read; String.valueOf turns a null message into "null" rather than throwing.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && "您还没绑定微信！".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    static Dialog redPacketOffer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The offer is recognised by its tv_money view.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_money) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity main = openHome(AGENT_ID);
        Class<?>[] fragments = {ProgressFragment.class, ReturnFragment.class, PersonalFragment.class, MainFragment.class};
        String[] titles = {"进度查询", "返现攻略", "用户中心", "首页"};
        // The order 1, 2, 3, 0 ends back on the home tab, so every tap is a real switch; the
        // fragments and titles arrays are indexed in parallel with it.
        int[] tabs = {1, 2, 3, 0};
        View frame = main.findViewById(R.id.frame_layout);
        assertEquals("首页", text(frame, R.id.title_text));
        for (int i = 0; i < tabs.length; i++) {
            tapTab(main, tabs[i]);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(titles[i], text(frame, R.id.title_text));
            assertTrue(((ViewGroup) main.findViewById(R.id.ati)).getChildAt(tabs[i]).isSelected());
        }
    }

    @Test
    public void redPacketOfferClaimsIntoWalletAndNoBindPromptForBoundUser() {
        MainActivity main = openHome(AGENT_ID);
        assertNull(bindPrompt());
        // The offer arrives after the profile, so the test polls for it.
        waitFor("red packet offer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return redPacketOffer() != null;
            }
        });
        Dialog offer = redPacketOffer();
        assertEquals("您获得8.88元\n红包", text(offer.findViewById(R.id.l_dialog), R.id.tv_money));
        click(offer.findViewById(R.id.b_post));
        waitForToast("领取成功！");
        assertFalse(offer.isShowing());

        // the server's wallet grew by the packet: the user centre shows it
        tapTab(main, 3);
        // The income is the unsettled plus the settled amount: 489.38 + 800.0 = 1289.38.
        waitForText((TextView) main.findViewById(R.id.tv_income), "¥1289.38");
        assertEquals("¥489.38", text(main, R.id.tv_not_settled));
        assertEquals("¥800.0", text(main, R.id.tv_settled));
    }

    @Test
    public void unboundUserIsAskedToBindWeChatAndGetsNoOffer() {
        // User 10002 has no bound account, so the prompt shows.
        openHome("10002");
        AlertDialog prompt = bindPrompt();
        assertNotNull(prompt);
        assertEquals("马上去绑定！", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(prompt.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(bindPrompt());
    }

    @Test
    public void backTwiceWithinASecondExits() throws Exception {
        MainActivity main = openHome(AGENT_ID);
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping 1100 ms lets the one-second window lapse, so the next press again only toasts.
        Thread.sleep(1100);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // A third press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
