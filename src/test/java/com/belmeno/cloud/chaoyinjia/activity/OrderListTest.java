/*
 * Tests OrderListActivity for AGENT_ID. A GridView of six status tabs picks which orders the list
 * shows, ten to a page. Paging is checked through the page label, the arrows and a page picker,
 * along with a phone search and row buttons that move an order to another status. Helpers select a
 * tab with performItemClick and idle, then wait for a row count or for order 1 being, or not
 * being, the top row, since lists load after server replies. The move test relies on a moved order
 * becoming the newest under its new status.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Order list - status tabs, query progress, paging, phone search, moving orders. */
public class OrderListTest extends AppTestBase {
    /** the selector's order: statuses 1, 4, 2, 3, 5, 7 */
    private static final String[] NAMES = {"待确认", "待再查", "审核中", "已通过", "未通过", "回收站"};
    /**
     * Orders per tab, in the same order as NAMES; 待确认's 12 make two pages of 10.
     */
    private static final int[] COUNTS = {12, 2, 3, 3, 2, 2};
    /** order 1 (刘洋's 中信 card, status 1) as its row shows it */
    private static final String ORDER_1 = "中信银行信用卡/客户 刘洋（ID:10003）";

    @Test
    public void statusTabsListTheirOrdersAndQueryProgress() {
        OrderListActivity screen = open();
        GridView tabs = (GridView) screen.findViewById(R.id.gv);
        assertEquals(6, tabs.getAdapter().getCount());
        // Runs from 回收站 down to 待确认, so the loop ends on tab 0, whose rows the checks after it
        // read.
        for (int i = 5; i >= 0; i--) {
            select(screen, i);
            TextView tab = (TextView) tabs.getAdapter().getView(i, null, tabs).findViewById(R.id.tv_name);
            // the selected tab is drawn white on red
            assertEquals(NAMES[i] + " " + screen.getResources().getColor(R.color.theme_white), tab.getText() + " " + tab.getCurrentTextColor());
            // A tab shows min(count, 10) rows, and (count + 9) / 10 rounds the page count up: 12
            // gives 2, and 3 gives 1.
            waitForRows(screen, Math.min(COUNTS[i], 10));
            assertEquals("第1/" + (COUNTS[i] + 9) / 10 + "页", text(screen, R.id.tv_page));
            // only 待确认, 待再查 and 回收站 have the move buttons
            assertEquals(i < 2 || i == 5 ? View.VISIBLE : View.GONE, row(list(screen), 0).findViewById(R.id.ll_operate).getVisibility());
        }
        assertEquals(ORDER_1, rowText(screen, 0));
        assertEquals("手机号码：13800000003", text(row(list(screen), 0), R.id.tv_phone));
        assertEquals("华夏银行信用卡/自己", text(row(list(screen), 5), R.id.tv_title));
        // Row 4 of 待确认 is the one that shows tv_second.
        assertEquals(View.VISIBLE, row(list(screen), 4).findViewById(R.id.tv_second).getVisibility());
        // 查询进度 opens the progress page with the order's bank, ID number and phone
        click(row(list(screen), 0).findViewById(R.id.b3));
        Intent query = waitForStart(screen, ProgressQueryActivity2.class);
        Bundle extras = query.getExtras();
        // Order 1's bank 6, ID number and phone go to the page as extras.
        assertEquals("6 110101199202022345 13800000003",
                extras.getString("bankId") + " " + extras.getString("IDNum") + " " + extras.getString("PhoneNum"));
        // the page gets them over HTTPS, and the output shows neither
        PrintStream out = System.out;
        // Output is captured only while the page is created, and System.out is put back in finally
        // even if follow throws.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        ProgressQueryActivity2 page;
        try {
            page = follow(query);
        } finally {
            System.setOut(out);
        }
        // The page sends all three values as query parameters of the HTTPS URL.
        assertEquals("https://query.example/search/searchCardProgess_fromOrder?bankId=6&userId=10001&IDNum=110101199202022345&PhoneNum=13800000003",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        assertFalse(printed.toString().contains("110101199202022345"));
        assertFalse(printed.toString().contains("13800000003"));
    }

    @Test
    public void pagingPagePickerAndPhoneSearch() {
        OrderListActivity screen = open();
        waitForRows(screen, 10);
        // The second down press is on the last page and stays on page 2 with its 2 rows; up
        // returns to page 1 with 10.
        int[] buttons = {R.id.iv_down, R.id.iv_down, R.id.iv_up};
        String[] pages = {"第2/2页", "第2/2页", "第1/2页"};
        for (int i = 0; i < 3; i++) {
            click(screen, buttons[i]);
            waitForRows(screen, i < 2 ? 2 : 10);
            assertEquals(pages[i], text(screen, R.id.tv_page));
        }
        // the page picker lists pages 1 and 2
        click(screen, R.id.ll_page);
        View picker = screen.findViewById(R.id.rl_page);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ListView lvPage = (ListView) screen.findViewById(R.id.lv_page);
        assertEquals(2, lvPage.getAdapter().getCount());
        // Picking position 1, page 2, hides the picker and loads its 2 rows.
        lvPage.performItemClick(lvPage.getAdapter().getView(1, null, lvPage), 1, 1);
        assertEquals(View.GONE, picker.getVisibility());
        waitForRows(screen, 2);
        assertEquals("第2/2页", text(screen, R.id.tv_page));
        // a search from page 2 starts again at page 1
        type(screen, R.id.et_phone, "13800000003");
        click(screen, R.id.tv_search);
        // Four orders carry this phone, one page, each checked below.
        waitForRows(screen, 4);
        assertEquals("第1/1页", text(screen, R.id.tv_page));
        for (int i = 0; i < 4; i++) {
            assertEquals("手机号码：13800000003", text(row(list(screen), i), R.id.tv_phone));
        }
        // emptying the box drops the filter when the list comes back
        select(screen, 1);
        type(screen, R.id.et_phone, "");
        select(screen, 0);
        waitForRows(screen, 10);
        assertEquals("第1/2页", text(screen, R.id.tv_page));
    }

    @Test
    public void rowButtonsMoveTheOrderBetweenStatuses() {
        OrderListActivity screen = open();
        // tab, button, new tab: 待确认 -b1-> 待再查 -b1-> 待确认 -b2-> 回收站 -b1-> 待再查 -b2-> 回收站 -b2-> 待确认
        int[][] moves = {{0, R.id.b1, 1}, {1, R.id.b1, 0}, {0, R.id.b2, 5}, {5, R.id.b1, 1}, {1, R.id.b2, 5}, {5, R.id.b2, 0}};
        String[] labels = {"移至待再查", "移至待确认", "移至回收站", "移至待再查", "移至回收站", "移至待确认"};
        // Starts on 待确认 with order 1 on top, the row each move acts on.
        waitForTop(screen, true);
        for (int m = 0; m < moves.length; m++) {
            int before = rows(list(screen));
            TextView button = (TextView) row(list(screen), 0).findViewById(moves[m][1]);
            assertEquals(labels[m], button.getText().toString());
            click(button);
            // it leaves this tab's list, and is the newest under its new status
            waitForTop(screen, false);
            // The list drops by one unless a full page was shown; then the next page's order moves
            // up. For example, 12 orders leave 11, still shown as 10.
            assertEquals(before < 10 ? before - 1 : 10, rows(list(screen)));
            select(screen, moves[m][2]);
            waitForTop(screen, true);
        }
        // After six moves order 1 is back on 待确认, again 12 orders over two pages.
        assertEquals("第1/2页", text(screen, R.id.tv_page));
    }

    // ------------------------------------------------------------------ helpers

    private static OrderListActivity open() {
        loginAs(AGENT_ID);
        OrderListActivity screen = launch(OrderListActivity.class);
        assertEquals("订单明细", text(screen, R.id.title_text));
        return screen;
    }

    private static void select(OrderListActivity screen, int position) {
        GridView tabs = (GridView) screen.findViewById(R.id.gv);
        tabs.performItemClick(tabs.getAdapter().getView(position, null, tabs), position, position);
        // Idling lets the selection's reload start before any wait or assert.
        idle();
    }

    /** the list of the selected status (the selector swaps it) */
    private static ListView list(OrderListActivity screen) {
        return (ListView) screen.findViewById(R.id.lv);
    }

    private static String rowText(OrderListActivity screen, int position) {
        // Title and customer name joined by a space, the form ORDER_1 is written in.
        return text(row(list(screen), position), R.id.tv_title) + " " + text(row(list(screen), position), R.id.tv_name);
    }

    private static void waitForRows(final OrderListActivity screen, final int count) {
        waitFor(count + " orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list(screen)) == count;
            }
        });
    }

    /** waits for a loaded list with order 1 on top (or not) */
    private static void waitForTop(final OrderListActivity screen, final boolean order1) {
        waitFor("order 1 on top: " + order1, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires at least one row, so an emptied list during a reload cannot satisfy a
                // wait for order 1 not being on top.
                return rows(list(screen)) > 0 && ORDER_1.equals(rowText(screen, 0)) == order1;
            }
        });
    }
}
