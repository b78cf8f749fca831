/*
 * Starts WeChat login: the constructor registers the app id with the SDK, sendOauthRequest asks
 * WeChat for authorization, and the answer comes back through the static onWXEvent. Callbacks live
 * in one static list shared by every instance, so an answer reaches whichever screen registered
 * last and has not yet unregistered. Each instance owns one callback slot: setWXEventCallback
 * replaces it, and onDestroy removes it and detaches the SDK handle, so onDestroy must be the last
 * call.
 */
package com.belmeno.cloud.chaoyinjia.pub.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 微信登录/绑定：向微信注册应用，发送授权请求；微信的应答由 wxapi.WXEntryActivity 交给这里登记的回调。
 */
public class MWeChatLogin {
    /**
     * 已登记的回调，按登记先后排列；微信的应答交给最后登记、且页面还没销毁的那个
     */
    private static final ArrayList<WXEventCallback> callbacks = new ArrayList<>();
    private IWXAPI api;
    private WXEventCallback wxEventCallback;

    public MWeChatLogin(Activity activity, String appId) {
        // The third argument true makes the SDK check WeChat's signature before talking to it.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    public void setWXEventCallback(WXEventCallback callback) {
        synchronized (callbacks) {
            // Removing this instance's previous callback first keeps at most one entry per
            // instance; passing null just unregisters.
            callbacks.remove(wxEventCallback);
            wxEventCallback = callback;
            if (callback != null) {
                callbacks.add(callback);
            }
        }
    }

    /**
     * WXEntryActivity 收到应答时调用：交给最后登记的回调
     */
    public static void onWXEvent(BaseResp resp) {
        WXEventCallback callback;
        synchronized (callbacks) {
            if (callbacks.isEmpty()) {
                return;
            }
            // The newest registration wins: with screens A then B registered, B gets the answer,
            // and after B's onDestroy it goes to A.
            callback = callbacks.get(callbacks.size() - 1);
        }
        // Called outside the lock, so the lock is not held while screen code runs.
        callback.onWXEvent(resp);
    }

    /**
     * 发送授权登录请求
     */
    public void sendOauthRequest(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    /**
     * 页面销毁时移除事件回调
     */
    public void onDestroy() {
        synchronized (callbacks) {
            callbacks.remove(wxEventCallback);
            wxEventCallback = null;
        }
        api.detach();
    }

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface WXEventCallback {
        void onWXEvent(BaseResp resp);
    }
}
