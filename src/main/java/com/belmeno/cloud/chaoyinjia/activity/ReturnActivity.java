/*
 * Shows a cash-back guide image under a titled bar and closes with RESULT_OK when its post button
 * is tapped.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.PictureUtil;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;

public class ReturnActivity extends MyActivityBase {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("返现攻略");

        ViewTools.setImageViewBitmap(this, R.id.iv_return, PictureUtil.readBitMap(getApplicationContext(), R.mipmap.return_activity2));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        // RESULT_OK lets the caller tell this tap apart from a back press, which leaves the result
        // cancelled.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
