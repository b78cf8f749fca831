/*
 * Renders a list of selectable SelectEntity labels, painting selected ones as white text on a red
 * rounded background and the rest as dark text on a grey one.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.SelectEntity;

import java.util.ArrayList;

public class OrderTypeAdapter extends MBaseAdapter {
    /**
     * Untyped list; getView casts each item to SelectEntity, so it may hold only that type.
     */
    private ArrayList list = new ArrayList<>();
    private int black;
    private int white;

    public OrderTypeAdapter(Context context, ArrayList list) {
        super(context);
        this.list = list;
        // Both text colours are resolved once here rather than on every bind.
        black = context.getResources().getColor(R.color.theme_black333333);
        white = context.getResources().getColor(R.color.theme_white);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_order_type, null);
            holder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        SelectEntity data = (SelectEntity) list.get(position);
        holder.tvName.setText(data.getName());
        // Selection is read on every bind, so a changed isSelect flag shows once the list is
        // redrawn; both branches reset colour and background for recycled rows.
        if (data.isSelect()) {
            holder.tvName.setTextColor(white);
            holder.tvName.setBackgroundResource(R.drawable.red_round_solid);
        } else {
            holder.tvName.setTextColor(black);
            holder.tvName.setBackgroundResource(R.drawable.grey_round_solid);
        }
        return view;
    }
}
