package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that opens the WeChat login screen after a fixed delay.
 */
public class StartActivity extends MyActivityBase {
    private Timer timer = new Timer();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);

    }

    @Override
    public void initData() {
        // TimerTask runs on the timer's own thread, not the UI thread, 1500 ms after initData; the
        // timer is cancelled when the screen is destroyed, so backing out early makes no jump.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                entrance.toWxLoginActivity();
                finish();
            }
        }, 1500);
    }


    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void initModule() {

    }

    @Override
    public void setSpecialListener() {

    }
}
