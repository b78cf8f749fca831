/*
 * Shows banner images, one per MainBannerData, loaded through the FinalBitmap the caller passes
 * in. The list can be replaced through dataChange, which notifies the view to rebuild its rows.
 * Recycled rows reuse their tagged ViewHolder, so only the image source changes on each bind.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.MainBannerData;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class MainBannerAdapter extends MBaseAdapter {
    private FinalBitmap fb;
    private ArrayList<MainBannerData> list = new ArrayList<>();

    public MainBannerAdapter(Context context, ArrayList<MainBannerData> list, FinalBitmap fb) {
        super(context);
        this.list = list;
        this.fb = fb;
    }

    public void dataChange(ArrayList<MainBannerData> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_main_banner, null);
            holder.ivBanner = view.findViewById(R.id.iv_banner);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        MainBannerData data = list.get(position);
        // The image address is handed to FinalBitmap on every bind, so a recycled row is pointed
        // at its new banner instead of keeping the previous one.
        fb.display(holder.ivBanner, data.getImgUrl());

        return view;
    }
}
