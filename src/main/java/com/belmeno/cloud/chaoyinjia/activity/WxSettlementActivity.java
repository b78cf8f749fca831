/*
 * Shows a share button in the title bar. initData prepares the share dialog with the app name, a
 * wallet-binding address that carries the current time as a query value, and a caption. The button
 * only shows that dialog. Because the time is read once in initData, every share during one visit
 * uses the same address.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.ShareDialog;

public class WxSettlementActivity extends MyActivityBase {
    private ShareDialog shareDialog;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wx_settlement);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle(getString(R.string.app_name));
        setRightButton(R.mipmap.share);
    }

    @Override
    public void initData() {
        shareDialog = new ShareDialog(this);
        shareDialog.setShareData(getString(R.string.app_name), "https://mobile.app.example/member/bindWallet?t=" + System.currentTimeMillis(), "绑定微信钱包");

    }

    @OnClick({R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                shareDialog.show();
                break;
        }
    }

    @Override
    public void setSpecialListener() {

    }
}
