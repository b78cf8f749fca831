/*
 * Gathers public view fields of many kinds in one plain holder, so code can look views up once,
 * keep them in a holder, and reuse them later. Nothing here assigns the fields, so each stays null
 * until the caller sets it, and a caller fills only the fields its own layout uses.
 */
package com.belmeno.cloud.chaoyinjia.pub;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aplus.kira.kiralibrary.view.circularimg.CircularImage;

public class ViewHolder {
    public CircularImage circularImage;
    public TextView tvName, tvStatus, tvContent, tvQuestion, tvAnswer, tvNewsTag, tvTitle, tvSecond, tvBonus, tvTime, tvDate, tvMoney, tvPrize, tvCard, tvCash, tvPhone, tvId, tvFlag, tvPage;
    public Button b1, b2, b3;
    public Button bPost;
    public ImageView ivPhone, delImg, ivBanner, ivIcon, wxImg, ivCard;
    public LinearLayout llBonus, llOperate, itemLayout,activityLayout;
    public RelativeLayout delLayout, contentLayout, editLayout,defaultLayout;
    public View line1, line2;
    public TextView styleText, depositText,flowerpotText, pieceText, remingingTimeText;
}
