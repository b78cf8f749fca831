/*
 * Checks the launch path: StartActivity opens WxLoginActivity after a delay and finishes, and
 * WxLoginActivity sends a saved user on to MainActivity and finishes.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.content.Intent;

import com.belmeno.cloud.chaoyinjia.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's splash opens the login choice after 1.5 s; a saved user goes straight on.
 */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginChoiceAfterDelay() throws Exception {
        StartActivity start = launch(StartActivity.class);
        // At half a second, still inside the delay, nothing must have started yet.
        Thread.sleep(500);
        idle();
        assertTrue(shadowOf(start).getNextStartedActivity() == null);
        Intent next = waitForStart(start, WxLoginActivity.class);
        assertTrue(start.isFinishing());

        // The choice screen opened from the splash's intent stays open while no user is saved.
        WxLoginActivity choice = follow(next);
        assertTrue(!choice.isFinishing());
    }

    @Test
    public void savedUserGoesStraightToMain() {
        loginAs(AGENT_ID);
        WxLoginActivity choice = launch(WxLoginActivity.class);
        waitForStart(choice, MainActivity.class);
        assertTrue(choice.isFinishing());
    }
}
