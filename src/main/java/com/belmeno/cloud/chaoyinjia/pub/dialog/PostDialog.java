/*
 * Collects a phone number and a verification code, and drives a 60-step countdown label on the
 * code button. Starting a countdown takes two calls: setCountting(true) sets the flag and greys
 * the text, and setCountDown starts the TimeCounter; neither call does the other's job. The finish
 * callback then restores "发送", the red colour and the cleared flag. isCountting lets the caller
 * tell whether a count is still running.
 */
package com.belmeno.cloud.chaoyinjia.pub.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.TimeCounter;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;

/**
 * 获取验证码的dialog
 *
 */
public class PostDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;
    /**
     * Set only through setCountting and cleared only by the countdown finish callback; the class
     * itself never reads it except in the getter.
     */
    private boolean isCountting;

    private TimeCounter counter;
    private Button codeBtn;


    public PostDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_post,null);
        this.codeBtn=view.findViewById(R.id.b_code);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
        counter=new TimeCounter(60);
        counter.setOnCountingListener(new TimeCounter.OnCountingListener() {
            @Override
            public void onCounting(int i) {
                // Shows the remaining count; for example, i=15 gives "45s". The 60 here must match
                // the length passed to the TimeCounter.
                codeBtn.setText((60-i)+"s");
            }
        });
        counter.setCountDownFinishListener(new TimeCounter.CountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                codeBtn.setText("发送");
                codeBtn.setTextColor(activity.getResources().getColor(R.color.theme_redFE765E));
                isCountting=false;
            }
        });
    }

    public boolean isCountting() {
        return isCountting;
    }

    public void setCountting(boolean isCountting) {
        this.isCountting = isCountting;
        // Passing false only clears the flag; the grey colour stays until the finish callback
        // resets it to red.
        if(this.isCountting){
            codeBtn.setTextColor(activity.getResources().getColor(R.color.theme_greyCACACA));
        }
    }

    /**
     * 设置倒计时
     */
    public void setCountDown(){
        counter.setCountDown();
    }

    /**
     * 点击发送按钮监听事件
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        ViewTools.setViewClickListener(view,R.id.post_btn,onClickListener);
    }

    /**
     * 点击获取验证码监听事件
     * @param onClickListener
     */
    public void setCodeClickListener(View.OnClickListener onClickListener) {
        ViewTools.setViewClickListener(view,R.id.b_code,onClickListener);
    }

    /**
     * 设置手机号码
     * @param num
     */
    public void setPhone(String num){
        ViewTools.setStringToEditText(view,R.id.phone_edit,num);
    }

    /**
     * 获取用户输入的手机号码
     * @return
     */
    public String getPhone(){
        // getPhone and getCode return the raw EditText contents without any checks, so the caller
        // must validate them.
        return ViewTools.getStringFromEdittext(view,R.id.phone_edit);
    }

    /**
     * 获取用户输入的验证码
     * @return
     */
    public String getCode(){
        return ViewTools.getStringFromEdittext(view,R.id.code_edit);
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
