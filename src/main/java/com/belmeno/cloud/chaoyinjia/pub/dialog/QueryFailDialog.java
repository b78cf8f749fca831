/*
 * Shows a query-failure notice from dialog_query_fail. The caller supplies the action for
 * post_btn, and tapping l_dialog closes the dialog.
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
 * 查询失败dialog
 *
 */
public class QueryFailDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public QueryFailDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_query_fail,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
    }

    /**
     * 点击按钮监听事件
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        // The dialog does not dismiss itself on post_btn, so a listener that wants the notice gone
        // must call dismiss.
        ViewTools.setViewClickListener(view,R.id.post_btn,onClickListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only l_dialog is registered with this listener, so any other id falls through the switch
        // unhandled.
        switch (view.getId()){
            case R.id.l_dialog:
                dismiss();
                break;
        }
    }
}
