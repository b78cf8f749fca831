// Stand-in for com.aplus.kira.kiralibrary.tools.TimeCounter (kiralibrary's once-a-second countdown): only the members the app calls.
package com.aplus.kira.kiralibrary.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时：setCountDown() 开始，当即回调 onCounting(0)，之后在主线程每秒回调一次已走过的秒数（1, 2, ...），
 * 走满 seconds 秒时回调 onCountDownFinish()；stopCountDown() 中途停止，不回调结束。
 */
public class TimeCounter {
    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountingListener countingListener;
    private CountDownFinishListener finishListener;
    private int elapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed++;
            if (elapsed >= seconds) {
                if (finishListener != null) {
                    finishListener.onCountDownFinish();
                }
                return;
            }
            if (countingListener != null) {
                countingListener.onCounting(elapsed);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeCounter(int seconds) {
        this.seconds = seconds;
    }

    public void setOnCountingListener(OnCountingListener listener) {
        this.countingListener = listener;
    }

    public void setCountDownFinishListener(CountDownFinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * 从头开始计时（正在计时则重新开始）
     */
    public void setCountDown() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        if (countingListener != null) {
            countingListener.onCounting(0);
        }
        handler.postDelayed(tick, 1000);
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
    }

    public interface OnCountingListener {
        /** @param elapsed 已走过的秒数 */
        void onCounting(int elapsed);
    }

    public interface CountDownFinishListener {
        void onCountDownFinish();
    }
}
