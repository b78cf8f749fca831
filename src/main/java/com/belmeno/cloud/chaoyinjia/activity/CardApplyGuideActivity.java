/*
 * Shows a card application guide image and lets the user share it or go on to apply. onCreateView
 * reads the card id and image URL from the bundle. initData shows the image and also downloads its
 * bytes, which become the share bitmap. The share button works only after that download succeeds,
 * because picByte stays null until then.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.ShareDialog;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

/**
 * 信用卡申请指南
 */

public class CardApplyGuideActivity extends MyActivityBase {


    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    private int id;
    private byte[] picByte;
    private String imgUrl;
    private ShareDialog shareDialog;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_apply_guide);
        // Read from the base class's bundle, so the caller must have put id and imgUrl in it
        // before starting this screen.
        id=this.bundle.getInt("id");
        imgUrl=this.bundle.getString("imgUrl");
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("申请指南");
        setRightButton(R.mipmap.share);
    }

    @Override
    public void initData() {
        fb.display(ivGuide,imgUrl);
        shareDialog=new ShareDialog(this);
        showDialog();
        // The image is fetched a second time as raw bytes because the share dialog needs a Bitmap,
        // which is decoded from the whole array.
        KiraHttp.download(getApplicationContext(), imgUrl, new KiraHttp.DownloadCallback() {
            @Override
            public void doanloadSuccess(byte[] bytes) {
                // Setting picByte marks the share data as ready for the share button's check.
                picByte=bytes;
                shareDialog.setShareData(BitmapFactory.decodeByteArray(bytes, 0, bytes.length),imgUrl);
                dismissDialog();
            }

            @Override
            public void doanloadFail(int what, String msg) {
                showShortToast("图片获取失败！");
                dismissDialog();
            }

            @Override
            public void onLoading(long current, long total, boolean isDone) {

            }
        });
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.title_right_btn, R.id.post_btn})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                if (picByte==null){
                    showShortToast("图片获取失败！");
                    return;
                }
                shareDialog.show();
                break;
            case R.id.post_btn:
                entrance.toPostApplyActivity(id);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 with RESULT_OK passes success back to this screen's caller and closes
        // this screen.
        if (resultCode==Activity.RESULT_OK&&requestCode==3){
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
