// Stand-in for com.aplus.kira.kiralibrary.tools.UsualTools (kiralibrary's everyday helpers): only the members the app calls.
package com.aplus.kira.kiralibrary.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UsualTools {
    /** showDataErrorToast 的文字 */
    public static final String DATA_ERROR_MSG = "数据错误";
    /** showNetErrorToast 的文字 */
    public static final String NET_ERROR_MSG = "网络错误，请检查网络";

    /**
     * 启动该界面的 Intent 带来的参数；没有时给一个空 Bundle
     */
    public static Bundle getIntentBundle(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras == null ? new Bundle() : extras;
    }

    public static void showShortToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showDataErrorToast(Context context) {
        showShortToast(context, DATA_ERROR_MSG);
    }

    public static void showNetErrorToast(Context context) {
        showShortToast(context, NET_ERROR_MSG);
    }

    /**
     * 调试输出（Android 上 System.out 进 logcat）
     */
    public static void showPrintMsg(String msg) {
        System.out.println(msg);
    }

    /**
     * 直接拨打该号码（需要 CALL_PHONE 权限，调用者先取得）
     */
    public static void telNumber(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            showPrintMsg("telNumber: " + e);
        }
    }

    /**
     * 时间戳文字按格式转成日期文字。时间戳是毫秒；小于 10^11 的数按秒算。不是数字时返回空串
     */
    public static String TimestampToDate(String timestamp, String format) {
        long time;
        try {
            time = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (Math.abs(time) < 100000000000L) {
            time = time * 1000;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
