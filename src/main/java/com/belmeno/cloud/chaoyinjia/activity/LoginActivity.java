/*
 * Logs a user in with a phone number and SMS code, or hands off to a WeChat login screen. The code
 * button requests an SMS; on a 200 response a 60-second TimeCounter starts and the button turns
 * grey. isCountting blocks further sends until the countdown finishes or the send fails. A
 * successful login either opens registration when no data comes back, or saves the returned user
 * id, opens the main screen and closes this one.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.TimeCounter;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatLogin;

public class LoginActivity extends MyActivityBase {

    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.post_btn)
    Button postBtn;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_btn)
    Button codeBtn;

    /**
     * Created in initData and stopped in onDestroy and when a code-1 result comes back OK.
     */
    private TimeCounter counter;
    /**
     * True from a successful send until the countdown ends; reset early when the send fails or its
     * response cannot be parsed.
     */
    private boolean isCountting;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initModule() {
        setMyTitle("登录");
    }

    @Override
    public void initData() {
        counter = new TimeCounter(60);
        counter.setOnCountingListener(new TimeCounter.OnCountingListener() {
            @Override
            public void onCounting(int second) {
                // Shows 60 minus the reported value, e.g. a reported 15 becomes "45s".
                codeBtn.setText((60-second)+"s");
            }
        });
        counter.setCountDownFinishListener(new TimeCounter.CountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                // Restores the label and red background and allows a new send.
                codeBtn.setText("发送");
                codeBtn.setBackgroundResource(R.drawable.red_round_solid);
                isCountting = false;
            }
        });
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.post_btn, R.id.ll_wx, R.id.code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_btn:
                String phone = phoneEdit.getText().toString().trim();
                // Checks only that the trimmed fields are non-empty; no format is checked here.
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (code.equals("")) {
                    showShortToast("请输入验证码！");
                    return;
                }
                showDialog();
                connect.login(phone, code, this);
                break;
            case R.id.ll_wx:
                // Without a WeChat client a toast is shown and this screen stays open.
                boolean isWXAppInstalled = MWeChatLogin.isWeixinAvilible(getApplicationContext());
                if (!isWXAppInstalled) {
                    showShortToast("请先安装微信客户端！");
                } else {

                    entrance.toWxLoginActivity();
                    finish();
                }
                break;
            case R.id.code_btn:
                // While the countdown runs, taps are ignored without a message.
                if (isCountting) {
                    return;
                }
                // Reuses the phone variable declared in the post_btn case, since both cases share
                // the switch's scope.
                phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                showDialog();
                connect.sendMessage(phone, 1, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        counter.stopCountDown();
        super.onDestroy();
    }

    @Override
    public void success(int requestCode, String jsonString) {
        switch (requestCode) {
            case 3:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonString, Result.class);
                    if (result.getCode() == 200) {
                        // A 200 response with no data sends the user to registration and keeps
                        // this screen open.
                        if (result.getDesData() == null) {
                            entrance.toRegisterActivity(1, null);
                        } else {
                            entrance.toMainActivity();
                            // The user id is saved after starting the main screen but before
                            // finish, so both happen in the same call.
                            AppConfig.getInstance().saveUserId(result.getDesData());
                            finish();
                        }
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 5:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonString, Result.class);
                    if (result.getCode() == 200) {
                        // The countdown starts only on a 200 response; any other code shows its
                        // message and leaves the button usable.
                        counter.setCountDown();
                        isCountting = true;
                        codeBtn.setBackgroundResource(R.drawable.grey_round_solid);
                        showShortToast("发送成功");
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                    // Clears the flag so an exception in this block never leaves the button
                    // blocked.
                    isCountting = false;
                }
                break;
        }
        super.success(requestCode, jsonString);
    }

    @Override
    public void fail(int requestCode, int errorCode, String ret) {
        switch (requestCode) {
            case 5:
                // A failed SMS request unblocks the button; other failures only reach the base
                // handler.
                isCountting = false;
                break;
        }
        super.fail(requestCode, errorCode, ret);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 closes this screen; the counter is stopped first so
        // its listeners stop updating the button.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    counter.stopCountDown();
                    finish();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
