/*
 * Receives WeChat's answers: onCreate and onNewIntent both hand the incoming intent to the SDK,
 * which calls onReq or onResp. A rejected intent, onReq and onResp each finish the activity. Only
 * login answers are forwarded, through MWeChatLogin.onWXEvent.
 */
package com.belmeno.cloud.chaoyinjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatLogin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：微信把授权、分享的应答发到这里；授权应答交给 MWeChatLogin 登记的回调，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 不是微信发来的 intent 时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that created the
        // activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只有授权登录的应答交给登录回调（回调把它当作 SendAuth.Resp），分享的应答不用处理
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            MWeChatLogin.onWXEvent(resp);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        api.detach();
        super.onDestroy();
    }
}
