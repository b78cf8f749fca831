/*
 * Drives MainActivity through Robolectric as a signed-in user and checks what each of its four
 * tabs shows and which screen each tap starts. Tests open the home with openHome and switch tabs
 * with tapTab by index. The assertions show 0 as home, 1 as progress, 2 as cash-back and 3 as the
 * user centre. Totals, lists and grids fill in after server replies, so tests wait on them before
 * asserting. The opens helper drops earlier recorded starts, taps a view or list item, and checks
 * the next recorded start against the expected class. It returns the intent and request code,
 * which some tests follow into the new screen.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.belmeno.cloud.chaoyinjia.activity.HomeMainTest.openHome;
import static com.belmeno.cloud.chaoyinjia.activity.HomeMainTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home, progress, cash-back and user-centre tabs of MainActivity, and the shortcuts of
 * the home and user-centre tabs.
 */
public class HomeTabsTest extends AppTestBase {

    /**
     * Looks the title up only inside frame_layout, the container whose content changes with the
     * tab, so the text belongs to the tab now shown.
     */
    private static String title(MainActivity main) {
        return text(main.findViewById(R.id.frame_layout), R.id.title_text);
    }

    /**
     * A null adapter counts as not ready, so this also covers lists that get an adapter only once
     * their data arrives; the count must match exactly, not just reach count.
     */
    private static void waitForCount(final AdapterView<?> list, final int count) {
        waitFor(count + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * Builds a fresh row from the adapter instead of reading a laid-out child, so any position can
     * be read even if the list has not drawn it.
     */
    private static String itemText(AdapterView<?> list, int position) {
        return text(list.getAdapter().getView(position, null, list), R.id.tv_name);
    }

    /** Taps a view (or, with a position, a list item) and returns the one screen it started. */
    private static IntentForResult opens(Activity from, View view, int position, Class<?> target) {
        // Empties the shadow's queue of started activities so the start read after the tap can
        // only come from this tap, not from setup or an earlier step.
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // drop earlier starts
        }
        // List items go through performItemClick with a freshly built row and the position
        // doubling as id, which runs the list's item-click listener; any other view gets a plain
        // click and position is ignored.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        } else {
            click(view);
        }
        // The next start after the tap must exist and name the target class, or the test fails
        // with that class in the message.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for " + target.getSimpleName(), started);
        assertEquals(target.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Position 0 only matters if the view found by id turns out to be an AdapterView.
     */
    private static IntentForResult opens(Activity from, int viewId, Class<?> target) {
        return opens(from, from.findViewById(viewId), 0, target);
    }

    @Test
    public void homeTabShowsTotalsBannersAndAgentButtons() {
        // The agent's home shows 4 people and 275.0 returned, two banner rows, and post_btn, while
        // bt_be_agent stays gone.
        MainActivity main = openHome(AGENT_ID);
        waitForText((TextView) main.findViewById(R.id.tv_people_num), "4");
        assertEquals("275.0", text(main, R.id.tv_return_num));
        waitForCount((AdapterView<?>) main.findViewById(R.id.listview), 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.post_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bt_be_agent).getVisibility());
    }

    @Test
    public void progressTabListsBanksAndOpensTheBanksProgressPage() {
        MainActivity main = openHome(AGENT_ID);
        // Tab 1 is the progress tab, whose grid lists 7 banks with 交通银行 first.
        tapTab(main, 1);
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv);
        waitForCount(grid, 7);
        assertEquals("交通银行", itemText(grid, 0));
        // The third bank (position 2) starts ProgressQueryActivity2 with bankId "5" and no IDNum,
        // unlike the order list's query, which passes one.
        Intent page = opens(main, grid, 2, ProgressQueryActivity2.class).intent;
        assertEquals("5", page.getStringExtra("bankId"));
        assertNull(page.getStringExtra("IDNum"));
        // The page built from that intent loads the search URL with the intent's bankId and the
        // signed-in userId 10001.
        ProgressQueryActivity2 query = follow(page);
        assertEquals("https://query.example/search/searchCardProgessPage?bankId=5&userId=10001",
                shadowOf((WebView) query.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void cashBackTabAndPageLeadToTheUserCentre() {
        MainActivity main = openHome(AGENT_ID);
        tapTab(main, 2);
        assertEquals("返现攻略", title(main));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_return)).getDrawable());
        // The post button inside the tab content switches MainActivity to the user centre. Idling
        // the main looper 150 ms lets a posted or delayed switch run before the title is read.
        click(main.findViewById(R.id.frame_layout).findViewById(R.id.post_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("用户中心", title(main));

        tapTab(main, 0);
        // ll_return is started for result with request code 2, which the result below is delivered
        // against.
        IntentForResult returnPage = opens(main, R.id.ll_return, ReturnActivity.class);
        assertEquals(2, returnPage.requestCode);
        ReturnActivity page = follow(returnPage.intent);
        // Posting finishes ReturnActivity with RESULT_OK. receiveResult then hands that result
        // back to MainActivity, which again lands on the user centre.
        click(page, R.id.post_btn);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(main).receiveResult(returnPage.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("用户中心", title(main));
    }

    @Test
    public void userCentreShowsProfileWalletGridAndTask() {
        MainActivity main = openHome(AGENT_ID);
        tapTab(main, 3);
        // Wallet totals: 1280.5 income splits into 800.0 settled and 480.5 not settled.
        waitForText((TextView) main.findViewById(R.id.tv_income), "¥1280.5");
        assertEquals("¥800.0", text(main, R.id.tv_settled));
        assertEquals("¥480.5", text(main, R.id.tv_not_settled));
        // the profile (21) and the wallet (14) answer in either order
        waitForText((TextView) main.findViewById(R.id.tv_name), "阿伟");
        assertEquals("职务：专员", text(main, R.id.tv_job));
        assertEquals("ID:10001", text(main, R.id.tv_id));
        // For the agent the order and service rows are hidden; the plain-user test below checks
        // that they show.
        assertEquals(View.GONE, main.findViewById(R.id.ll_order_custom).getVisibility());
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv);
        waitForCount(grid, 8);
        assertEquals("订单明细", itemText(grid, 0));
        assertEquals("联系客服", itemText(grid, 7));
        waitForText((TextView) main.findViewById(R.id.tv_task_title), "月度冲刺任务");
        assertEquals(View.VISIBLE, main.findViewById(R.id.hsv).getVisibility());
        assertEquals("3", text(main, R.id.tv_task_card_num));
        assertEquals("2", text(main, R.id.tv_task_fan_num));
        assertEquals("2", text(main, R.id.tv_task_agent_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_act).getVisibility());
        assertEquals("春季代理招募", text(main, R.id.tv_ac_name));
        // the task card snaps to its right page; a short drag back there keeps it, a long one leaves it
        HorizontalScrollView task = (HorizontalScrollView) main.findViewById(R.id.hsv);
        // end is the largest scroll offset, content width minus viewport width. With a 400 px
        // viewport over 800 px content, end is 400 and the releases fall at 200, 360 and 200,
        // expected to snap to 400, 400 and 0. The first and last release at the same offset yet
        // snap differently, because each pass starts where the previous snap left the card: first
        // from 0, then twice from end.
        int end = task.getChildAt(0).getWidth() - task.getWidth();
        int[] releasedAt = {task.getWidth() / 2, end - task.getWidth() / 10, end - task.getWidth() / 2};
        int[] snapsTo = {end, end, 0};
        for (int i = 0; i < 3; i++) {
            task.scrollTo(releasedAt[i], 0);
            long now = SystemClock.uptimeMillis();
            // Only the lift is dispatched; the drag itself is the scrollTo above, and the UP is
            // what triggers the snap.
            task.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            // A second of idling lets the snap's smooth scroll finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the frame after the snap's animation
            task.computeScroll();
            assertEquals("released at " + releasedAt[i], snapsTo[i], task.getScrollX());
        }
    }

    @Test
    public void plainUserIsOfferedAgencyAndSeesOrderAndServiceRowsOnly() {
        // User 10003 is a plain user: zero totals, and neither promotion_btn nor post_btn.
        MainActivity main = openHome("10003");
        waitForText((TextView) main.findViewById(R.id.tv_return_num), "0.0");
        assertEquals("0", text(main, R.id.tv_people_num));
        assertEquals(View.GONE, main.findViewById(R.id.promotion_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.post_btn).getVisibility());
        // bt_be_agent starts RegisterActivity for result with request code 1 and businessType 2.
        IntentForResult register = opens(main, R.id.bt_be_agent, RegisterActivity.class);
        assertEquals(1, register.requestCode);
        assertEquals(2, register.intent.getIntExtra("businessType", 0));

        tapTab(main, 3);
        waitForText((TextView) main.findViewById(R.id.tv_job), "职务：普通用户");
        assertEquals("洋洋", text(main, R.id.tv_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_order_custom).getVisibility());
        // In the user centre the plain user has no income block, no grid adapter and no task card,
        // but gets the order and service rows.
        assertEquals(View.GONE, main.findViewById(R.id.ll_income).getVisibility());
        assertNull(((AdapterView<?>) main.findViewById(R.id.gv)).getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.hsv).getVisibility());
        opens(main, R.id.ll_order, OrderListActivity.class);
        opens(main, R.id.ll_service, ManagerDetailActivity.class);
    }

    @Test
    public void shortcutsOpenTheScreensTheyName() {
        MainActivity main = openHome(AGENT_ID);
        // Both the banner list and the totals are waited for, so their replies are in before the
        // taps begin.
        waitForCount((AdapterView<?>) main.findViewById(R.id.listview), 2);
        TextView people = (TextView) main.findViewById(R.id.tv_people_num);
        waitForText(people, "4");
        opens(main, R.id.ll_apply, ApplyCardActivity.class);
        // post_btn and promotion_btn start the same screen, told apart by type 2 and 3.
        assertEquals(2, opens(main, R.id.post_btn, PromotionAgentActivity.class).intent.getIntExtra("type", 0));
        assertEquals(3, opens(main, R.id.promotion_btn, PromotionAgentActivity.class).intent.getIntExtra("type", 0));
        opens(main, R.id.ci_head, PersonalImfActivity.class);
        // The first banner row opens WebviewActivity with an href ending in its page path.
        Intent banner = opens(main, main.findViewById(R.id.listview), 0, WebviewActivity.class).intent;
        assertTrue(banner.getStringExtra("href").endsWith("/page/activity1.html"));
        // ll_progress switches MainActivity's own tab instead of starting a screen, so only the
        // title changes.
        click(main.findViewById(R.id.ll_progress));
        assertEquals("进度查询", title(main));
        // back on the home tab its totals are asked again: let them arrive before leaving
        people.setText("");
        tapTab(main, 0);
        waitForText(people, "4");
        click(main.findViewById(R.id.ll_personal));
        assertEquals("用户中心", title(main));

        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv);
        waitForCount(grid, 8);
        // One expected screen per grid position 0 to 7. Positions 4 and 5 both open
        // TrainingClassActivity and differ only by businessType, i - 3: 1 for position 4 and 2 for
        // position 5. Position 2 opens PromotionAgentActivity with type 3, like the home promotion
        // button.
        Class<?>[] screens = {OrderListActivity.class, ClientManagerActivity.class, PromotionAgentActivity.class,
                RedPacketActivity.class, TrainingClassActivity.class, TrainingClassActivity.class,
                HelpCenterActivity.class, ManagerDetailActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = opens(main, grid, i, screens[i]).intent;
            if (i == 2) {
                assertEquals(3, intent.getIntExtra("type", 0));
            } else if (i == 4 || i == 5) {
                assertEquals(i - 3, intent.getIntExtra("businessType", 0));
            }
        }
        opens(main, R.id.ll_personal_imf, PersonalImfActivity.class);
        // Three different views of the user centre all lead to IncomeActivity.
        for (int id : new int[]{R.id.b_post, R.id.ll_total_income, R.id.ll_settlement}) {
            opens(main, id, IncomeActivity.class);
        }
    }
}
