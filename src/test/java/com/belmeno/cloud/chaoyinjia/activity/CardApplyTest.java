/*
 * Drives the apply-card screen and the card introduction screen under Robolectric against the test
 * server from AppTestBase, and checks what the server's data becomes on screen and which screen
 * each tap starts. Each test logs in as the agent and stores a level flag before launching. The
 * screens read that flag to decide whether bonus rows show and what the introduction's left button
 * does. Loads are asynchronous, so the helpers launch a screen and then poll with waitFor until it
 * is filled. Started screens are checked through their intents' "id" extra.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The apply-card page (banners, bank grid, bonus dialog) and the card introduction. */
public class CardApplyTest extends AppTestBase {

    @Test
    public void applyCardShowsBannersBanksAndBonus() {
        ApplyCardActivity page = openApplyCard(3);
        // Each banner is a Banner widget whose first child is its ViewPager, which pager()
        // unwraps; with this data both hold three pages.
        assertEquals(3, pager(page, R.id.bv).getAdapter().getCount());
        ViewPager cards = pager(page, R.id.bv2);
        assertEquals(3, cards.getAdapter().getCount());
        // The second page view is kept in a local so that its apply button can be tapped at the
        // end of the test.
        View second = cards.getChildAt(1);
        assertEquals("光大银行阳光卡", text(second, R.id.tv_name));
        assertEquals("积分永久有效", text(second, R.id.tv_content2));

        GridView grid = (GridView) page.findViewById(R.id.gv);
        // Child 2 of the grid is the third bank row, and at level 3 its bonus block is visible.
        View zs = grid.getChildAt(2);
        assertEquals("招商银行", text(zs, R.id.tv_name));
        assertEquals("招商银行 YOUNG 卡", text(zs, R.id.tv_content));
        assertEquals("¥80", text(zs, R.id.tv_prize));
        assertEquals(View.VISIBLE, zs.findViewById(R.id.ll_bonus).getVisibility());

        click(zs.findViewById(R.id.tv_bonus));
        // The one-element array lets the anonymous Callable pass the found dialog out, because
        // captured locals must be effectively final.
        final Dialog[] bonus = new Dialog[1];
        waitFor("bonus dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                bonus[0] = ShadowDialog.getLatestDialog();
                // The newest dialog must be both showing and carrying the bonus layout, so an
                // earlier dialog is not taken for it.
                return bonus[0].isShowing() && bonus[0].findViewById(R.id.tv_banker) != null;
            }
        });
        View d = bonus[0].findViewById(R.id.l_dialog);
        // The four tiers are formatted from doubles with a space after the currency sign, unlike
        // the grid's whole-number price.
        assertEquals("¥ 80.0", text(d, R.id.tv_banker));
        assertEquals("¥ 68.0", text(d, R.id.tv_manager));
        assertEquals("¥ 56.0", text(d, R.id.tv_commissioner));
        assertEquals("¥ 40.0", text(d, R.id.tv_trainee));
        assertTrue(text(d, R.id.tv_rule).contains("首次办理招商银行信用卡"));
        // Tapping the dialog's root layout dismisses it.
        click(d);
        assertFalse(bonus[0].isShowing());

        // Position and id are both 2 for the third row, but the intent's "id" extra is the row's
        // card id, 5, not its position.
        grid.performItemClick(zs, 2, 2);
        assertEquals(5, waitForStart(page, CardIntroduceActivity.class).getIntExtra("id", 0));
        // The banner page's apply button opens the same introduction screen with its own card id,
        // 7.
        click(second.findViewById(R.id.bt_apply));
        assertEquals(7, waitForStart(page, CardIntroduceActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void cardIntroductionShowsCardAndButtonsOpenWhatTheyName() {
        // Level 3 with card 5 gives the view whose left button reads as the share button.
        CardIntroduceActivity intro = openIntroduce(3, 5);
        // The card name and its second line are joined with a newline in a single text view.
        assertEquals("招商银行 YOUNG 卡\n年轻人的第一张卡", text(intro, R.id.tv_content));
        assertEquals("3天", text(intro, R.id.tv_days));
        assertEquals("1万", text(intro, R.id.tv_quota));
        assertEquals("90%", text(intro, R.id.tv_rate));
        final ImageView card = (ImageView) intro.findViewById(R.id.iv_card);
        final ImageView about = (ImageView) intro.findViewById(R.id.iv_introduce);
        // Both pictures load asynchronously, so the test waits for their drawables before it taps
        // any button.
        waitFor("pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.getDrawable() != null && about.getDrawable() != null;
            }
        });

        assertEquals("立即推广", text(intro, R.id.bt_share));
        click(intro, R.id.bt_share);
        Intent extension = waitForStart(intro, ExtensionActivity.class);
        assertEquals(5, extension.getIntExtra("id", 0));
        // Besides the card id, the extension screen is given a "type" extra of 1.
        assertEquals(1, extension.getIntExtra("type", 0));
        click(intro, R.id.b_guide);
        assertGuide(intro, 5);
        click(intro, R.id.bt_apply);
        // Apply is started for a result with request code 3 and carries the card id.
        ShadowActivity.IntentForResult post = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(PostApplyActivity.class.getName(), post.intent.getComponent().getClassName());
        assertEquals(3, post.requestCode);
        assertEquals(5, post.intent.getIntExtra("id", 0));
    }

    /** A plain user (level 1): no bonus on the bank rows; the introduction's left button is the guide. */
    @Test
    public void plainUserSeesNoBonusAndGetsTheGuide() {
        // At level 1 the first bank row hides its bonus block.
        View row = ((GridView) openApplyCard(1).findViewById(R.id.gv)).getChildAt(0);
        assertEquals("交通银行", text(row, R.id.tv_name));
        assertEquals(View.GONE, row.findViewById(R.id.ll_bonus).getVisibility());

        // At level 1 the left button reads as the guide and opens the guide screen instead of the
        // extension screen.
        CardIntroduceActivity intro = openIntroduce(1, 12);
        assertEquals("申请指南", text(intro, R.id.bt_share));
        click(intro, R.id.bt_share);
        assertGuide(intro, 12);
    }

    /** Until the card's details arrive the buttons open nothing. */
    @Test
    public void introductionButtonsWaitForTheCard() {
        // Points the client at a port where nothing listens, so the detail request fails with the
        // network error toast and the card is never loaded.
        System.setProperty(MConnect.SERVER_PROPERTY, "http://127.0.0.1:1");
        CardIntroduceActivity intro = launchIntroduce(3, 5);
        waitForToast("网络错误，请检查网络");
        click(intro, R.id.bt_apply);
        click(intro, R.id.bt_share);
        click(intro, R.id.b_guide);
        // None of the three taps started an activity, because the card details never arrived.
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    private static ApplyCardActivity openApplyCard(int level) {
        loginAs(AGENT_ID);
        AppConfig.getInstance().saveLevelFlag(level);
        ApplyCardActivity page = launch(ApplyCardActivity.class);
        final GridView grid = (GridView) page.findViewById(R.id.gv);
        waitFor("bank grid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts are required: the adapter can hold seven banks before the grid has
                // created the seven row views that getChildAt reads.
                return grid.getAdapter().getCount() == 7 && grid.getChildCount() == 7;
            }
        });
        return page;
    }

    private static CardIntroduceActivity openIntroduce(int level, int id) {
        final CardIntroduceActivity intro = launchIntroduce(level, id);
        waitFor("card name", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty card name is the sign that the card details have been applied.
                return !text(intro, R.id.tv_name).isEmpty();
            }
        });
        return intro;
    }

    /**
     * Launches without waiting, for tests that must act before the load or without it; the card id
     * travels in the "id" extra.
     */
    private static CardIntroduceActivity launchIntroduce(int level, int id) {
        loginAs(AGENT_ID);
        AppConfig.getInstance().saveLevelFlag(level);
        Bundle extras = new Bundle();
        extras.putInt("id", id);
        return launch(CardIntroduceActivity.class, extras);
    }

    private void assertGuide(CardIntroduceActivity intro, int id) {
        Intent guide = waitForStart(intro, CardApplyGuideActivity.class);
        assertEquals(id, guide.getIntExtra("id", 0));
        // The expected picture URL is the server base plus /img/guide_, the id and .png; for
        // example, id 5 gives /img/guide_5.png.
        assertEquals(server.getBaseUrl() + "/img/guide_" + id + ".png", guide.getStringExtra("imgUrl"));
    }

    private static ViewPager pager(ApplyCardActivity page, int id) {
        return (ViewPager) ((Banner) page.findViewById(id)).getChildAt(0);
    }
}
