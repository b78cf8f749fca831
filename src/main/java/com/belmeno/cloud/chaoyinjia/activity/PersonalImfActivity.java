/*
 * Shows the signed-in user's profile and offers logout. initData builds the logout confirmation
 * dialog, calls showDialog and requests user info for the saved user id; the reply arrives in
 * success under request code 21, which fills the views. Confirming the dialog dismisses it and
 * runs loginOut.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.view.circularimg.CircularImage;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.LoginOutDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserImfData;

/**
 * 个人信息：头像、昵称、姓名、手机号、身份证号，以及退出登录。
 */
public class PersonalImfActivity extends MyActivityBase {
    @BindView(R.id.ci_head)
    CircularImage ciHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;

    private LoginOutDialog loginOutDialog;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_imf);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("个人信息");
    }

    @Override
    public void initData() {
        // Built once here and reused by every tap on the logout row.
        loginOutDialog = new LoginOutDialog(this);
        loginOutDialog.setPostClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, since loginOut finishes this activity.
                loginOutDialog.dismiss();
                loginOut();
            }
        });
        showDialog();
        connect.getUserImf(AppConfig.getInstance().getUserId(), this);
    }

    @Override
    public void setSpecialListener() {

    }

    /**
     * 清除保存的用户 id，回到登录页；清空任务栈，返回键不会再回到应用内的页面
     */
    private void loginOut() {
        // Cleared before navigating, so the login page starts without a stored user id.
        AppConfig.getInstance().saveUserId(null);
        Intent intent = new Intent(this, WxLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ll_login_out)
    public void onViewClicked() {
        loginOutDialog.show();
    }

    @Override
    public void success(int requestCode, String jsonString) {
        switch (requestCode) {
            case 21://获取个人信息
                // Dismissed before parsing, so the dialog closes on success, server error and
                // parse failure alike.
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonString, Result.class);
                    // Code 200 is success: desData is then parsed a second time as UserImfData;
                    // any other code shows the server's message.
                    if (result.getCode() == 200) {
                        UserImfData userImfData = MGson.fromJson(result.getDesData(), UserImfData.class);
                        fb.display(ciHead, userImfData.getPicImgSrc());
                        tvNickname.setText(userImfData.getNickname());
                        tvName.setText(userImfData.getName());
                        tvPhone.setText(userImfData.getPhone());
                        tvCardNo.setText(userImfData.getCardNo());
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // Every reply, handled here or not, is also passed to the base class.
        super.success(requestCode, jsonString);
    }
}
