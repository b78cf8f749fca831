/*
 * Checks two paths into web and detail pages. The first signs in and opens PostApplyActivity with
 * id 5. Its agreement link leads to WebviewActivity, whose loaded URL is checked, and whose
 * progress bar shows at 40 and hides at 100. The second hosts ActivitysFragment in a bare
 * FragmentActivity and waits for its ten rows. From there it opens the city picker and backs out
 * of it, then opens a business detail and its share dialog.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.fragment.ActivitysFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page (reached from the application's agreement link), and the activities
 * list, the city picker and the business detail with its share button.
 */
public class PageWebTest extends AppTestBase {

    @Test
    public void agreementLinkOpensTheWebPage() {
        loginAs(AGENT_ID);
        Bundle extras = new Bundle();
        extras.putInt("id", 5);
        PostApplyActivity post = launch(PostApplyActivity.class, extras);
        click(post, R.id.tv_agreement);
        WebviewActivity page = follow(waitForStart(post, WebviewActivity.class));
        assertEquals("服务条款", text(page, R.id.title_text));
        WebView web = (WebView) page.findViewById(R.id.wv);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://service.example/webPage/agree_ment.html", shadow.getLastLoadedUrl());

        View bar = page.findViewById(R.id.pb);
        // Progress is fed straight into the WebChromeClient the page registered; no page really
        // loads.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void activitiesListOpensCityPickerAndBusinessDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before idling lets the loading
        // run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivitysFragment()).commitNow();
        idle();
        final ListView list = (ListView) host.findViewById(R.id.gv);
        waitFor("rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts laid-out children, so the wait passes only when ten rows are drawn.
                return list.getChildCount() == 10;
            }
        });
        // Each row holds 10 entries in ll_activitys.
        assertEquals(10, ((LinearLayout) list.getChildAt(0).findViewById(R.id.ll_activitys)).getChildCount());

        click(host, R.id.tv_city);
        SelectCityActivity cities = follow(waitForStart(host, SelectCityActivity.class));
        assertEquals("选择城市", text(cities, R.id.title_text));
        ListView all = (ListView) cities.findViewById(R.id.listview);
        assertEquals(6, ((android.widget.GridView) cities.findViewById(R.id.gv)).getAdapter().getCount());
        assertEquals(6, all.getAdapter().getCount());
        assertEquals("城市", ((android.widget.TextView) all.getChildAt(0)).getText().toString());
        // Leaving by the back button picks no city, so the picker finishes with RESULT_CANCELED.
        click(cities, R.id.title_left_btn);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cities).getResultCode());

        // The fourth row's item opens the business detail page.
        click(list.getChildAt(3).findViewById(R.id.ll_item));
        BusinessDetailActivity detail = follow(waitForStart(host, BusinessDetailActivity.class));
        assertEquals("星巴克", text(detail, R.id.title_text));
        assertEquals("收藏", text(detail, R.id.title_right_text));
        assertEquals(10, ((LinearLayout) detail.findViewById(R.id.banks_layout)).getChildCount());
        assertEquals(10, ((ViewPager) detail.findViewById(R.id.vp)).getAdapter().getCount());
        // No dialog exists before the share button, so the one read after the click is the share
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(detail, R.id.title_right_text2);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("复制链接", text(share.findViewById(R.id.l_dialog), R.id.tv_copy));
    }
}
