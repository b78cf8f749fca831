/*
 * Renders a list of page labels, wrapping each string as "第N页" (page N); dataChange replaces the
 * held list and redraws.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;

import java.util.ArrayList;

public class PageAdapter extends MBaseAdapter {
    private ArrayList<String> list = new ArrayList<>();

    public PageAdapter(Context context, ArrayList<String> list) {
        super(context);
        this.list = list;
    }

    /**
     * The reference is swapped rather than copied, so later edits the caller makes to the passed
     * list show on the next redraw.
     */
    public void dataChange(ArrayList<String> list) {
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
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_page, null);
            holder.tvPage = view.findViewById(R.id.tv_page);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The item is used as is, so "3" becomes "第3页"; no numbering is added here.
        holder.tvPage.setText("第" + list.get(position) + "页");
        return view;
    }
}
