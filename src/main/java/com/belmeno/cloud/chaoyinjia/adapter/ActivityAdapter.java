/*
 * Feeds a list view whose row count equals the size of the given string list, while every row has
 * the same content: a container filled with ten adapter_bank children and a tappable area that
 * calls toBusinessDetailActivity on the inherited entrance object. The strings themselves are
 * never read. Rows follow the holder pattern, reusing a recycled view and its tagged ViewHolder.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;

import java.util.ArrayList;

public class ActivityAdapter extends MBaseAdapter {
    private ArrayList<String> list = new ArrayList<>();

    public ActivityAdapter(Context context, ArrayList<String> list) {
        super(context);
        this.list = list;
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
            view = getLayoutInflater().inflate(R.layout.adapter_activity, null);
            holder.activityLayout = view.findViewById(R.id.ll_activitys);
            holder.itemLayout = view.findViewById(R.id.ll_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Clearing first matters on a recycled row, which still holds the ten children from its
        // last bind; without this, each reuse would add ten more.
        holder.activityLayout.removeAllViews();

        for (int i = 0; i < 10; i++) {

            View bankView = LayoutInflater.from(context).inflate(R.layout.adapter_bank,null);
            holder.activityLayout.addView(bankView);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrance.toBusinessDetailActivity();
            }
        });


        return view;
    }
}
