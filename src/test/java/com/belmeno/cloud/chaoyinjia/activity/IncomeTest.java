/*
 * Exercises the income, settlement and red-packet screens against the test server after signing in
 * with loginAs. IncomeActivity shows three tabs in a ViewPager, whose fragment lists are found
 * through the pager's fragment tags. Tests wait for rows in each tab, search by phone on the
 * visible tab, and check that the other tabs keep their rows. Settlement tests store a level and
 * phone in AppConfig, launch SettlementActivity and wait for its wallet and profile. They then
 * drive the amount rules and the SMS code dialog, using the code the server recorded. A claimed
 * red packet later shows up as a larger wallet in IncomeActivity.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income totals and tabs, settlement with an SMS code, red packets. */
public class IncomeTest extends AppTestBase {

    @Test
    public void incomeTotalsTabsAndSearchOnTheVisibleTab() {
        loginAs(AGENT_ID);
        IncomeActivity screen = launch(IncomeActivity.class);
        waitForText((TextView) screen.findViewById(R.id.tv_income), "¥1280.5");
        assertEquals("¥480.5", text(screen, R.id.tv_not_settled));
        // 提成 (type 1), newest first
        ListView extract = tab(screen, 0);
        waitForRows(extract, 4);
        assertEquals("招商银行信用卡 申请人：刘洋 手机号码：13800000003 ¥80.0",
                texts(row(extract, 0), R.id.tv_card, R.id.tv_name, R.id.tv_phone, R.id.tv_money));
        // 结算 (type 2): status with the order number or the remark
        click(screen, R.id.tv_settlement);
        ListView settlement = tab(screen, 1);
        waitForRows(settlement, 3);
        // Settlement rows put the status in tv_name and the remark or order number in tv_phone; a
        // failed row checks only the status.
        assertEquals("状态：审核中 备注：审核中，请耐心等待", texts(row(settlement, 0), R.id.tv_name, R.id.tv_phone));
        assertEquals("状态：结算成功 订单号：JS20240520001", texts(row(settlement, 1), R.id.tv_name, R.id.tv_phone));
        assertEquals("状态：处理失败", text(row(settlement, 2), R.id.tv_name));
        // 运营 (type 4)
        click(screen, R.id.tv_operate);
        ListView operate = tab(screen, 2);
        waitForRows(operate, 2);
        assertEquals("¥66.0", text(row(operate, 0), R.id.tv_money));
        // back on 提成, 刘洋's phone finds his two lines; the other tabs stay as they were
        click(screen, R.id.tv_extract);
        // Searching on the 提成 tab narrows only that tab, from 4 rows to the 2 with this phone.
        type(screen, R.id.et_phone, "13800000003");
        click(screen, R.id.tv_search);
        waitForRows(extract, 2);
        assertEquals("申请人：刘洋", text(row(extract, 1), R.id.tv_name));
        // The settlement and operate lists keep their 3 and 2 rows, so the search reloads only the
        // visible tab.
        assertEquals(3 + 2, rows(settlement) + rows(operate));
        click(screen, R.id.post_btn);
        waitForStart(screen, SettlementActivity.class);
    }

    @Test
    public void searchAfterRecreationFiltersTheShownTab() {
        loginAs(AGENT_ID);
        // Rows are waited for before recreating, so the recreation happens with tabs that have
        // already loaded.
        ActivityController<IncomeActivity> controller = Robolectric.buildActivity(IncomeActivity.class).setup();
        idle();
        waitForRows(tab(controller.get(), 0), 4);
        // as after a rotation: the pager shows its restored tabs
        IncomeActivity screen = controller.recreate().get();
        idle();
        ListView extract = tab(screen, 0);
        waitForRows(extract, 4);
        type(screen, R.id.et_phone, "13800000003");
        click(screen, R.id.tv_search);
        waitForRows(extract, 2);
        assertEquals("申请人：刘洋", text(row(extract, 1), R.id.tv_name));
    }

    @Test
    public void withdrawalRefusedAboveTheUnsettledAmountThenDone() {
        SettlementActivity screen = settlementAs(AGENT_ID, 3, "13800000001");
        assertEquals("¥1280.5 ¥480.5", texts(screen.findViewById(android.R.id.content), R.id.tv_income, R.id.tv_not_settled));
        type(screen, R.id.et_settle, "500");
        click(screen, R.id.post_btn);
        // An amount of 500 passes the local checks and opens the code dialog, prefilled with the
        // stored phone.
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("13800000001", text(code.findViewById(R.id.l_dialog), R.id.phone_edit));
        // Sending the code turns the button into a 60s countdown.
        click(code.findViewById(R.id.b_code));
        waitForToast("发送成功");
        assertEquals("60s", text(code.findViewById(R.id.l_dialog), R.id.b_code));
        ((EditText) code.findViewById(R.id.code_edit)).setText(server.lastSmsCode("13800000001"));
        click(code.findViewById(R.id.post_btn));
        // 500 is above the 480.5 unsettled, so even with the right code the request is refused and
        // the screen stays open.
        waitForToast("结算金额不能大于未结算金额");
        assertFalse(screen.isFinishing());
        // the amount is read again on confirming
        type(screen, R.id.et_settle, "100");
        // Confirming the still-open dialog with 100 succeeds. A fresh screen then shows 480.5 -
        // 100 = 380.5 unsettled.
        click(code.findViewById(R.id.post_btn));
        waitForToast("已成功发起申请！");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SettlementActivity again = launch(SettlementActivity.class);
        waitForText((TextView) again.findViewById(R.id.tv_not_settled), "¥380.5");
    }

    @Test
    public void withdrawalRulesAndNoOpenidGoesToWeChatSettlement() {
        SettlementActivity screen = settlementAs(AGENT_ID, 3, "13800000001");
        // Each case is read from the latest toast right after the click, with no wait: an empty
        // amount, one below 1, and "." which is not a number.
        String[][] refused = {{"", "请输入结算金额！"}, {"0.5", "结算金额必须大于等于1元！"}, {".", "请输入正确的结算金额！"}};
        for (String[] amount : refused) {
            type(screen, R.id.et_settle, amount[0]);
            click(screen, R.id.post_btn);
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        // Storing level 1 makes a valid amount of 10 refused with the level message.
        AppConfig.getInstance().saveLevelFlag(1);
        type(screen, R.id.et_settle, "10");
        click(screen, R.id.post_btn);
        assertEquals("专员或以上才能提现！", ShadowToast.getTextOfLatestToast());
        // 王芳 (level 2) has no openid: she goes to bind WeChat first, no code dialog
        SettlementActivity noOpenid = settlementAs("10002", 2, "13800000002");
        type(noOpenid, R.id.et_settle, "50");
        click(noOpenid, R.id.post_btn);
        waitForStart(noOpenid, WxSettlementActivity.class);
        // No code dialog was shown anywhere in this test: every earlier attempt was refused before
        // it.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void redPacketsListClaimAndRefresh() {
        loginAs(AGENT_ID);
        RedPacketActivity screen = launch(RedPacketActivity.class);
        final ListView lv = (ListView) screen.findViewById(R.id.listview);
        // Three packets: unclaimed, claimed and expired.
        waitForRows(lv, 3);
        View unclaimed = row(lv, 0);
        assertEquals("¥8.88 新春红包", texts(unclaimed, R.id.tv_money, R.id.tv_content));
        // An unclaimed packet shows its claim button and hides the status; claimed and expired
        // ones show a status, and the expired one has no button.
        assertEquals(View.VISIBLE, unclaimed.findViewById(R.id.b_post).getVisibility());
        assertEquals(View.GONE, unclaimed.findViewById(R.id.tv_status).getVisibility());
        assertEquals("已领取", text(row(lv, 1), R.id.tv_status));
        assertEquals("已过期", text(row(lv, 2), R.id.tv_status));
        assertEquals(View.GONE, row(lv, 2).findViewById(R.id.b_post).getVisibility());

        click(unclaimed.findViewById(R.id.b_post));
        waitForToast("领取成功！");
        // Waits for the list to come back with all three rows and the first packet now marked
        // claimed.
        waitFor("the claimed packet", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 3 && "已领取".equals(text(row(lv, 0), R.id.tv_status));
            }
        });
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.b_post).getVisibility());
        // pulling down reloads in place of the old rows
        pullDown(screen.findViewById(R.id.refresh_layout));
        // The old rows are gone right after the pull, before the reload fills the list again.
        assertEquals(0, rows(lv));
        waitForRows(lv, 3);
        // the wallet grew by 8.88
        IncomeActivity income = launch(IncomeActivity.class);
        // 1280.5 + 8.88 = 1289.38, and 480.5 + 8.88 = 489.38 unsettled.
        waitForText((TextView) income.findViewById(R.id.tv_income), "¥1289.38");
        assertEquals("¥489.38", text(income, R.id.tv_not_settled));
    }

    // ------------------------------------------------------------------ helpers

    /** signed in as MainActivity leaves it (user id, level, phone); the screen once both answers are in */
    private static SettlementActivity settlementAs(String userId, int level, String phone) {
        loginAs(userId);
        AppConfig.getInstance().saveLevelFlag(level);
        AppConfig.getInstance().savePhone(phone);
        final SettlementActivity screen = launch(SettlementActivity.class);
        waitFor("wallet and profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The private userImfData field holds the profile, read by reflection. The screen
                // counts as ready only when that is set and tv_income has left "¥0", since the two
                // replies can come in either order.
                return ReflectionHelpers.getField(screen, "userImfData") != null && !"¥0".equals(text(screen, R.id.tv_income));
            }
        });
        return screen;
    }

    /** the list of the income tab at this pager position */
    private static ListView tab(final IncomeActivity screen, final int position) {
        // "android:switcher:" plus the pager id and position is the tag FragmentPagerAdapter gives
        // its fragments, so the same lookup works after recreation.
        final String tag = "android:switcher:" + R.id.vp + ":" + position;
        waitFor("income tab " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment's view exists only once the pager has created that page, so this
                // waits for it.
                return screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null;
            }
        });
        return (ListView) screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.lv);
    }

    private static String texts(View root, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            // Joins with single spaces and no leading one; tv_income and tv_not_settled give
            // "¥1280.5 ¥480.5".
            all.append(all.length() > 0 ? " " : "").append(text(root, id));
        }
        return all.toString();
    }

    /** a finger dragging the refresh layout down by 400 px and letting go */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Goes down at y 10, then moves at y 30, 70 and on to 390 (430 passes 410 and stops the
        // loop), then lifts at 410. Event times grow by the same milliseconds as y, and the lift
        // comes at 500 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 410; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
    }
}
