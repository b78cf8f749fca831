/*
 * Builds a dialog from dialog_copy_wx that displays a WeChat number and offers a copy button whose
 * behaviour comes entirely from the caller. Only the l_dialog view closes it internally.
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
 * 复制微信号
 *
 */
public class CopyWxDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public CopyWxDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_copy_wx,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
    }

    /**
     * Writes the text straight into tv_wx_num without keeping it, so a copy listener must take the
     * number from the view or from its own source.
     */
    public void setWxNum(String num){
        ViewTools.setStringToTextView(view,R.id.tv_wx_num,num);
    }

    /**
     * 复制微信号
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        // tv_copy has no handling inside this class, so the dialog stays open after the copy
        // unless the listener calls dismiss.
        ViewTools.setViewClickListener(view,R.id.tv_copy,onClickListener);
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
            case R.id.l_dialog:
                dismiss();
                break;
        }
    }
}
