/*
 * Produces one row of the static city-selection layout per list entry; the strings are never read,
 * so the list's size alone sets how many rows appear. Views are reused through the holder pattern,
 * though the holder carries no fields here.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;

import java.util.ArrayList;

public class CityAdapter extends MBaseAdapter {
    private ArrayList<String> list = new ArrayList<>();

    /**
     * The list must be non-null, since getCount calls size on it.
     */
    public CityAdapter(Context context, ArrayList<String> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_select_city, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        return view;
    }
}
