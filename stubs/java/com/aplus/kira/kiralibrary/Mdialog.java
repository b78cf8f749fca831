// Stand-in for com.aplus.kira.kiralibrary.Mdialog (the kiralibrary dialog helpers): only the members the app calls.
package com.aplus.kira.kiralibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.aplus.kira.kiralibrary.tools.UsualTools;

public class Mdialog {

    /**
     * 转圈的等待框（消息由调用者设置）
     */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * 用给定样式显示给定布局的对话框；布局铺满窗口，由布局自己画出背景和内容
     */
    public static Dialog createMyViewAndStyleDialog(Activity activity, int styleRes, View view) {
        Dialog dialog = new Dialog(activity, styleRes);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    /**
     * 确定 / 取消 的询问框，按钮各自交给调用者的监听
     */
    public static AlertDialog showBooleanDialog(Activity activity, String msg,
                                                DialogInterface.OnClickListener yesListener,
                                                DialogInterface.OnClickListener noListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", yesListener)
                .setNegativeButton("取消", noListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 询问是否拨打该号码，确定后直接拨号（调用者已取得 CALL_PHONE 权限）
     */
    public static AlertDialog showPhoneDialog(final Context context, final String phone) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UsualTools.telNumber(context, phone);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
