/*
 * Lists bank cards with an image, a name, a description line and a bonus amount, plus a bonus
 * button whose taps go to an optional listener. Rows reuse views through ViewHolder, images go
 * through the caller's FinalBitmap, and dataChange swaps the backing list and refreshes. The bonus
 * area is hidden when the level flag read from AppConfig equals 1.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.BannerData;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class BankAdapter3 extends MBaseAdapter {
    private FinalBitmap fb;
    private ArrayList<BannerData.ReBankListBean> list = new ArrayList<>();
    private BonusClickListener bonusClickListener;

    /**
     * Callback that receives the item whose bonus button was tapped.
     */
    public interface BonusClickListener {
        void onBonusClick(BannerData.ReBankListBean reBankListBean);
    }

    public BankAdapter3(Context context, ArrayList<BannerData.ReBankListBean> list, FinalBitmap fb) {
        super(context);
        this.list = list;
        this.fb = fb;
    }

    public void dataChange(ArrayList<BannerData.ReBankListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_bank3, null);
            holder.ivCard = view.findViewById(R.id.iv_card);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvFlag = view.findViewById(R.id.tv_flag);
            holder.tvContent = view.findViewById(R.id.tv_content);
            holder.tvPrize = view.findViewById(R.id.tv_prize);
            holder.tvBonus = view.findViewById(R.id.tv_bonus);
            holder.llBonus = view.findViewById(R.id.ll_bonus);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final BannerData.ReBankListBean data = list.get(position);
        fb.display(holder.ivCard, data.getCardimg());
        holder.tvName.setText(data.getName());
        holder.tvContent.setText(data.getAdtLan1());
        // Puts the yuan sign before the bonus, so a bonus of 50 reads "¥50".
        holder.tvPrize.setText("¥" + data.getBonus());
        // A new listener is set on every bind and captures this row's data, so a recycled row
        // reports the item it now shows, not the one it was inflated for. The listener field is
        // checked at tap time, so it may be set after rows exist, and taps do nothing while it is
        // null.
        holder.tvBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bonusClickListener != null) {
                    bonusClickListener.onBonusClick(data);
                }
            }
        });
        if (AppConfig.getInstance().getLevelFlag() == 1) {
            holder.llBonus.setVisibility(View.GONE);
        }

        return view;

    }

    public void setBonusClickListener(BonusClickListener bonusClickListener) {
        this.bonusClickListener = bonusClickListener;
    }
}
