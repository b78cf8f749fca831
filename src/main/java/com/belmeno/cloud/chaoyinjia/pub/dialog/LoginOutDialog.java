/*
 * Confirms a logout. b_cancel closes the dialog through this class, while b_post runs the caller's
 * listener. That listener must dismiss the dialog itself if it should close, because nothing here
 * closes it for b_post.
 */
package com.belmeno.cloud.chaoyinjia.pub.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;

/**
 * 登出dialog
 *
 */
public class LoginOutDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public LoginOutDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_login_out,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.b_cancel,this);
    }

    /**
     * 确认监听事件
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        // In this dialog, closing is bound to b_cancel rather than l_dialog.
        ViewTools.setViewClickListener(view,R.id.b_post,onClickListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.b_cancel:
                dismiss();
                break;
        }
    }
}
