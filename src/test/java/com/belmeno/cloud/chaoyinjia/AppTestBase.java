/*
 * Base class for Robolectric UI tests. Before each test a local server is started and its base URL
 * is put in MConnect.SERVER_PROPERTY; after the test the property is cleared and the server
 * stopped. The static helpers drive screens the way a user would (launch or follow an intent,
 * type, click) and idle the main looper after each step. Answers of background requests are posted
 * to the main looper, so tests check them through waitFor and its wrappers, which keep idling
 * until a condition holds or 10 seconds pass.
 */
package com.belmeno.cloud.chaoyinjia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: each test gets a fresh stand-in server on a free loopback port, and the app is
 * pointed at it through the chaoyinjia.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded agent 张伟 (levelflag 3) the tests log in as. */
    protected static final String AGENT_ID = "10001";

    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty(MConnect.SERVER_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Clearing the property before stopping keeps a later test from using this server's
        // address, or a value a test set itself.
        System.clearProperty(MConnect.SERVER_PROPERTY);
        server.stop();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper, such as callbacks posted by
        // background requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the answers of background requests arrive there. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // Polls every 20 ms for up to 10 s. An exception from the condition becomes an
        // AssertionError carrying what, and running out of time fails with "timed out waiting for"
        // plus what.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < deadline) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForText(final TextView view, final String text) {
        waitFor("text \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    protected static void waitForToast(final String text) {
        waitFor("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest toast is compared, so an older toast with the same text no
                // longer counts once another has followed.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static Intent waitForStart(final Activity from, final Class<?> target) {
        final Intent[] started = new Intent[1];
        waitFor("start of " + target.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(from).getNextStartedActivity();
                // Started intents for other screens are taken off the queue and dropped while
                // searching, so a later waitForStart cannot find them.
                while (intent != null && !target.getName().equals(intent.getComponent().getClassName())) {
                    intent = shadowOf(from).getNextStartedActivity();
                }
                started[0] = intent;
                return intent != null;
            }
        });
        return started[0];
    }

    /** A WeChat package record carrying WeChat's certificate, which the SDK checks. */
    protected static void installWeChat() throws Exception {
        // The SDK's private signature constant is read by reflection, so the installed record
        // carries exactly the certificate the SDK compares against.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        // After this the package manager reports com.tencent.mm as installed, which is what
        // MWeChatLogin.isWeixinAvilible asks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected static void loginAs(String userId) {
        // Stores the id in AppConfig, where the login tests look for the logged-in user id.
        AppConfig.getInstance().saveUserId(userId);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume, so it is ready for input.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that an intent the app started names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent without an explicit
            // component fails here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** a row of the list, as the list draws it */
    protected static View row(ListView lv, int position) {
        // A null convertView makes the adapter build a new row view instead of reusing one.
        return lv.getAdapter().getView(position, null, lv);
    }

    /** the list's rows, its footer (the load-more line) left out */
    protected static int rows(ListView lv) {
        // Once a footer is added, the list's adapter count includes it, so subtracting footers
        // leaves the data rows.
        return lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    protected static void waitForRows(final ListView lv, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == count;
            }
        });
    }
}
