/*
 * Presents a red-packet reward. setMoney formats the amount, the caller's listener handles the
 * claim button b_post, and l_dialog closes the dialog.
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
 * 红包dialog
 *
 */
public class RedPacketDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public RedPacketDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_red_packet,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
    }

    public void setMoney(String money){
        // The amount is inserted unformatted between two fixed fragments with a line break; for
        // example, "8.8" gives 您获得8.8元, with 红包 on the next line.
        ViewTools.setStringToTextView(view,R.id.tv_money,"您获得"+money+"元\n红包");
    }

    /**
     * 确认领取
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        // Claiming does not close the dialog by itself; the listener decides when to dismiss.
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
            case R.id.l_dialog:
                dismiss();
                break;
        }
    }
}
