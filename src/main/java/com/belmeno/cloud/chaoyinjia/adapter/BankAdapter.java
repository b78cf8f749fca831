/*
 * Supplies one static adapter_bank row per entry of the given list; entries are never read, so
 * only the list's size shapes the view.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;

import java.util.ArrayList;

public class BankAdapter extends MBaseAdapter {
    private ArrayList<String> list = new ArrayList<>();

    public BankAdapter(Context context, ArrayList<String> list) {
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
        // Only a fresh row is inflated and tagged with an empty holder; a recycled convertView is
        // handed back as is, since no item data is bound.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_bank, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        return view;
    }
}
