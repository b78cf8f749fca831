/*
 * Shows a credit card's details, fetched by id, and routes its buttons to the guide, promotion or
 * application screens. onCreateView reads the id, initData requests the details, and success fills
 * the views and stores the parsed CardImfData in parseData. Button clicks are ignored until
 * parseData is set. The level flag from AppConfig decides both the share button's label and where
 * that button leads.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.CardImfData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

/**
 * 信用卡介绍
 */

public class CardIntroduceActivity extends MyActivityBase {


    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.bt_share)
    Button btShare;
    private int id;
    private CardImfData parseData;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_introduce);
        id=this.bundle.getInt("id");
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("信用卡介绍");
        // Level flag 1 relabels the share button, and the click handler checks the same flag so
        // that label and destination match.
        if (AppConfig.getInstance().getLevelFlag()==1){
            btShare.setText("申请指南");
        }else {
            btShare.setText("立即推广");
        }
    }

    @Override
    public void initData() {
        connect.getBankCardImf(id, this);
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.bt_share, R.id.bt_apply,R.id.b_guide})
    public void onViewClicked(View view) {
        // card details not loaded yet
        if (parseData==null){
            return;
        }
        switch (view.getId()) {
            case R.id.b_guide:
                // The guide button, and the share button under level 1, open the same guide screen
                // with the card id and its apply image.
                entrance.toCardApplyGuideActivity(parseData.getId(),parseData.getBankApplyImg());
                break;
            case R.id.bt_share:
                if (AppConfig.getInstance().getLevelFlag()==1){
                    entrance.toCardApplyGuideActivity(parseData.getId(),parseData.getBankApplyImg());
                }else {
                    // Other levels open the promotion screen with the card id and card type.
                    entrance.toExtensionActivity(parseData.getId(),parseData.getCardType());
                }
                break;
            case R.id.bt_apply:
                entrance.toPostApplyActivity(parseData.getId());
                break;
            default:
                break;
        }
    }
    @Override
    public void success(int connectId, String result) {
        // Only id 7, the card detail reply, is handled here. Every id still reaches the base class
        // at the end.
        if (connectId == 7) {//信用卡详情
            dismissDialog();
            try {
                Result mResult = MGson.fromJson(result, Result.class);
                if (mResult.getCode() == 200){
                    // Assigned only when the code is 200. On another code or a parse failure it
                    // stays null, and the buttons keep doing nothing.
                    parseData = MGson.fromJson(mResult.getDesData(), CardImfData.class);
                    fb.display(ivCard,parseData.getCardimg());
                    fb.display(ivIntroduce,parseData.getBankIntroduceImg());
                    tvName.setText(parseData.getName());
                    // The AdtLan1 and AdtLan2 texts share one TextView, joined by a newline.
                    tvContent.setText(parseData.getAdtLan1()+"\n"+parseData.getAdtLan2() );
                    tvDays.setText(parseData.getPsaaSpeed());
                    tvQuota.setText(parseData.getAverageAmount());
                    tvRate.setText(parseData.getPassRate());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showDataErrorToast();
            }
        }
        super.success(connectId, result);
    }
}
