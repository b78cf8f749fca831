/*
 * Shows a list of cards, each row binding a card image and a name from CardData. Images are loaded
 * by the FinalBitmap instance the caller passes in, and the data list can be swapped at any time
 * through dataChange.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.CardData;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class BankAdapter2 extends MBaseAdapter {
    private FinalBitmap fb;
    private ArrayList<CardData> list = new ArrayList<>();

    public BankAdapter2(Context context, ArrayList<CardData> list, FinalBitmap fb) {
        super(context);
        this.list = list;
        this.fb=fb;
    }

    /**
     * Replaces the list reference rather than copying into it, then notifies so the list view
     * calls getCount and getView again.
     */
    public void dataChange(ArrayList<CardData> list){
        this.list=list;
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
            view = getLayoutInflater().inflate(R.layout.adapter_bank2, null);
            holder.ivCard = view.findViewById(R.id.iv_card);
            holder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Both views are rewritten on every bind, including recycled rows.
        CardData data=list.get(position);
        fb.display(holder.ivCard, data.getCardimg());
        holder.tvName.setText(data.getName());

        return view;
    }
}
