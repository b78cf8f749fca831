/*
 * Login screen offering phone login or WeChat login. initData registers a callback with the WeChat
 * login helper and, if a user id is already stored, goes straight to the main screen. Tapping the
 * WeChat option sends an OAuth request. A successful reply's code is sent to the server, and
 * success then either stores the returned user id and opens the main screen, or opens registration
 * with the union id.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.WXLoginData;
import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatLogin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WxLoginActivity extends MyActivityBase {
    private MWeChatLogin weChatLogin;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_wx);
    }

    @Override
    public void initModule() {
        setMyTitle("登录");

    }

    @Override
    public void initData() {

        weChatLogin = new MWeChatLogin(this, "YOUR_WECHAT_APP_ID");
        weChatLogin.setWXEventCallback(new MWeChatLogin.WXEventCallback() {//用来微信事件回调函数
            @Override
            public void onWXEvent(BaseResp resp) {
                // On failure or cancel nothing happens and no dialog is shown.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // Only an ERR_OK response is cast to SendAuth.Resp, whose code field is what
                    // gets sent to the server.
                    String code = ((SendAuth.Resp) resp).code;
                    showDialog();
                    connect.WXLogin(code, WxLoginActivity.this);
                }
            }
        });
        // A stored user id skips login entirely. The screen finishes so that going back does not
        // return to it.
        if (AppConfig.getInstance().getUserId() != null) {
            entrance.toMainActivity();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        weChatLogin.onDestroy();//移除事件回调
        super.onDestroy();
    }

    @OnClick({R.id.post_btn, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_btn://手机号登录跳转
                entrance.toLoginActivity();
                finish();
                break;
            case R.id.ll_wx://微信登录
                // Checking for the client first means no OAuth request is sent when no app can
                // answer it; the toast is the only feedback.
                if (!MWeChatLogin.isWeixinAvilible(getApplicationContext())) {
                    showShortToast("请先安装微信客户端！");
                    return;
                }
                // Appending the current time in milliseconds gives each request a different state
                // string.
                weChatLogin.sendOauthRequest("wechat_sdk_app_login_" + System.currentTimeMillis());
                break;
        }
    }

    @Override
    public void success(int requestType, String jsonStr) {
        switch (requestType) {
            case 27://微信登录回调
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    WXLoginData data = MGson.fromJson(result.getDesData(), WXLoginData.class);
                    // isExist is checked before the result code. A value of 1 saves the user id
                    // and closes the screen. Any other value opens registration only when the code
                    // is 200, passing the union id from the info block. Parse errors or missing
                    // fields fall into the catch and show the data-error toast.
                    if (data.getIsExist() == 1) {//已注册
                        entrance.toMainActivity();
                        // Concatenating with an empty string turns the id into text, e.g. 42
                        // becomes "42". This is the value the stored-login check in initData later
                        // finds.
                        AppConfig.getInstance().saveUserId(data.getUserId() + "");
                        finish();
                    } else {//未注册
                        if (result.getCode() == 200) {
                            showShortToast(result.getMsg());
                            entrance.toRegisterActivity(1, data.getInfo().getUnionid());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        super.success(requestType, jsonStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 closes this screen; any other result leaves the
        // login choices shown.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {//注册成功
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSpecialListener() {

    }
}
