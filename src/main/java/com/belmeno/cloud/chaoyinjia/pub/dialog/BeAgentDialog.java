/*
 * Wraps a styled dialog built from the dialog_be_agent layout. The constructor inflates the view,
 * creates the dialog and wires its own close handling. The caller supplies the action for b_post,
 * and show and dismiss toggle the same dialog instance.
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
 * 成为代理的dialog
 *
 */
public class BeAgentDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public BeAgentDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_be_agent,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        // rl_content is routed to this listener, but onClick has no case for it, so tapping it
        // does nothing here and does not close the dialog.
        ViewTools.setViewClickListener(view,R.id.rl_content,this);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
    }

    /**
     * 点击发送按钮监听事件
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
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
