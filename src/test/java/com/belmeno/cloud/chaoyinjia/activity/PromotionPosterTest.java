/*
 * Checks the poster screens against the test server: ExtensionActivity for one card, and
 * PromotionAgentActivity for the agent and card-recommendation posters. openExtension and
 * openPromotion log in as the agent, launch the screen with its extras, and wait in waitForPoster
 * until the picture is set and the progress dialog has closed. assertSaved and confirmSave
 * long-press the poster, accept the confirmation, and check the file named in the toast.
 * clipboard() reads what the copy actions put on the clipboard. Storage is granted up front where
 * saving should go straight through, and is left ungranted where the permission request itself is
 * checked.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card, agent and card-recommendation posters: shown, saved, link copied, shared. */
public class PromotionPosterTest extends AppTestBase {
    /**
     * Tests either grant this permission on the application shadow or answer the screen's request
     * for it by hand.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void cardPosterShownCopiedSharedAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ExtensionActivity screen = openExtension();
        assertEquals("立即推广", text(screen, R.id.title_text));

        // Here the post button copies the apply link. The link carries inviter 10001 and cardId=5,
        // the "id" extra passed by launchExtension.
        click(screen, R.id.b_post);
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        assertEquals(server.getBaseUrl() + "/page/apply.html?inviter=10001&cardId=5", clipboard());

        // The title's right button opens the share dialog.
        click(screen, R.id.title_right_btn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertSaved(screen, "extension.jpg");
    }

    /** Storage not yet allowed: granting it goes on to save; refusing offers the settings page. */
    @Test
    public void savingAsksForStoragePermission() {
        // Storage is not granted here, so the long press must ask for it before saving.
        ExtensionActivity screen = openExtension();
        screen.findViewById(R.id.iv_poster).performLongClick();
        assertEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric shows no permission prompt, so the result is delivered by calling the
        // callback directly. The request code 100 must be one the screen recognises for the save
        // to go on.
        screen.onRequestPermissionsResult(100, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        confirmSave("extension.jpg");

        // A second screen repeats the long press, and this time the request is answered with a
        // refusal.
        screen = openExtension();
        screen.findViewById(R.id.iv_poster).performLongClick();
        screen.onRequestPermissionsResult(100, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the screen show its settings offer before the latest alert dialog is read.
        idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载需要开启文件读写权限", shadowOf(offer).getMessage());
        assertEquals("去设置", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own package through a package: URI.
        assertEquals("package:com.belmeno.cloud.chaoyinjia", settings.getDataString());
    }

    @Test
    public void agentAndCardRecommendationPosters() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Type 3 opens the agent poster and type 2 the card recommendation poster, as the titles
        // checked show.
        PromotionAgentActivity agent = openPromotion(3);
        assertEquals("推广代理", text(agent, R.id.title_text));
        click(agent, R.id.bt_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // On this screen the copy action sits inside the share dialog, not on a post button.
        click(share.findViewById(R.id.tv_copy));
        assertEquals(server.getBaseUrl() + "/page/agent.html?inviter=10001", clipboard());
        // The agent poster is saved as promotion.jpg, and the extension poster as extension.jpg.
        assertSaved(agent, "promotion.jpg");

        PromotionAgentActivity cards = openPromotion(2);
        assertEquals("推荐办卡", text(cards, R.id.title_text));
        click(cards, R.id.title_right_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy));
        // No card id extra was passed here, and the copied link carries cardId=0.
        assertEquals(server.getBaseUrl() + "/page/apply.html?inviter=10001&cardId=0", clipboard());
    }

    /** A refused poster: the server's message, no link to copy, nothing to share or save. */
    @Test
    public void refusedPosterLeavesNothingToCopyOrShare() {
        // The server answers this unknown user id with a message instead of a poster.
        loginAs("99999");
        // Launched without waitForPoster, whose condition could never hold here because no picture
        // arrives.
        ExtensionActivity screen = launchExtension();
        waitForToast("用户不存在，请重新登录");
        // The latest dialog is kept so the share tap can be shown to open none.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, R.id.title_right_btn);
        // Compared by identity, so a newly created dialog would fail the check even if it matched
        // in content.
        assertTrue(before == ShadowDialog.getLatestDialog());
        click(screen, R.id.b_post);
        assertEquals("地址获取失败！", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) screen.findViewById(R.id.iv_poster)).getDrawable());
    }

    private ExtensionActivity openExtension() {
        loginAs(AGENT_ID);
        ExtensionActivity screen = launchExtension();
        waitForPoster(screen);
        return screen;
    }

    private static ExtensionActivity launchExtension() {
        Bundle extras = new Bundle();
        // Card id 5 and type 1 open the card poster; the card id reappears in the copied link.
        extras.putInt("id", 5);
        extras.putInt("type", 1);
        return launch(ExtensionActivity.class, extras);
    }

    private PromotionAgentActivity openPromotion(int type) {
        loginAs(AGENT_ID);
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        PromotionAgentActivity screen = launch(PromotionAgentActivity.class, extras);
        waitForPoster(screen);
        return screen;
    }

    /**
     * The poster is on screen once its download ended (the progress dialog closes then). The
     * extension screen shows that dialog only when the poster's address arrives, so it is looked up on each poll.
     */
    private static void waitForPoster(final Activity screen) {
        waitFor("poster", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog progress = ShadowDialog.getLatestDialog();
                // The drawable is tested first, so the dialog, which may not exist yet, is not
                // read while no picture is set.
                return ((ImageView) screen.findViewById(R.id.iv_poster)).getDrawable() != null && !progress.isShowing();
            }
        });
    }

    /** Long press, confirm: the toast names the file, which holds the poster picture. */
    private static void assertSaved(Activity screen, String name) {
        screen.findViewById(R.id.iv_poster).performLongClick();
        confirmSave(name);
    }

    private static void confirmSave(String name) {
        // Lets the confirmation dialog appear after the long press or the permission result.
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您要保存该图片吗？", shadowOf(confirm).getMessage());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The toast is the 图片已保存至 prefix followed by the file's path, so the path is cut out of
        // it.
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存至"));
        File file = new File(toast.substring("图片已保存至".length()));
        assertEquals(name, file.getName());
        // decodeFile gives null unless the file holds a readable picture, so this checks content,
        // not just that the file exists.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text the last copy put on the application's clipboard.
        return clip.getText().toString();
    }
}
