/*
 * Shows a dividend dialog. The constructor reads the level flag from AppConfig once, to place or
 * hide the level marker. updateData fills four ¥-prefixed amounts from LevelBonusData and a
 * settlement rule that names the card type. The marker position is fixed at construction, so a
 * later change of the level flag only shows up in a new instance.
 */
package com.belmeno.cloud.chaoyinjia.pub.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.result.LevelBonusData;

/**
 * 分红dialog
 */
public class BonusDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;

    public BonusDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_bonus,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);

        ImageView levelIv=view.findViewById(R.id.iv_level);
        //等级为1时隐藏等级标识，否则按等级调整其左边距
        if(AppConfig.getInstance().getLevelFlag()==1){
            ViewTools.setGone(view,R.id.iv_level);
        }else{
            ViewTools.setVisible(view,R.id.iv_level);
            // The cast assumes iv_level sits inside a LinearLayout. Levels 2 to 5 each pick a
            // smaller left margin, from x435 down to x50; for example, level 3 uses x305. Any
            // other flag keeps the layout's own margin but still shows the marker.
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)levelIv.getLayoutParams();
            switch (AppConfig.getInstance().getLevelFlag()){
                case 2:
                    layoutParams.leftMargin=(int)activity.getResources().getDimension(R.dimen.x435);
                    break;
                case 3:
                    layoutParams.leftMargin=(int)activity.getResources().getDimension(R.dimen.x305);
                    break;
                case 4:
                    layoutParams.leftMargin=(int)activity.getResources().getDimension(R.dimen.x175);
                    break;
                case 5:
                    layoutParams.leftMargin=(int)activity.getResources().getDimension(R.dimen.x50);
                    break;
            }
            levelIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each amount is appended unformatted after the "¥ " prefix, and carType is spliced into the
     * fixed rule sentence, so the caller controls how both values look on screen.
     */
    public void updateData(LevelBonusData levelBonusData,String carType){
        ViewTools.setStringToTextView(view,R.id.tv_banker,"¥ "+levelBonusData.getYhj());
        ViewTools.setStringToTextView(view,R.id.tv_manager,"¥ "+levelBonusData.getJl());
        ViewTools.setStringToTextView(view,R.id.tv_commissioner,"¥ "+levelBonusData.getZy());
        ViewTools.setStringToTextView(view,R.id.tv_trainee,"¥ "+levelBonusData.getSszy());
        ViewTools.setStringToTextView(view,R.id.tv_rule,"结算规则：首次办理"
                +carType+"信用卡，资料审批通过并收到短信通知，算成功办理此业务，未审核通过和非首次办理不计奖励金。");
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
