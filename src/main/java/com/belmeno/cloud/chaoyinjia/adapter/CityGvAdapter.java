/*
 * Produces one cell of the static adapter_select_city_gv layout per list entry and returns
 * recycled cells unchanged; entries are never read, so only the list's size matters.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;

import java.util.ArrayList;

public class CityGvAdapter extends MBaseAdapter {
    private ArrayList<String> list = new ArrayList<>();

    /**
     * The list is kept by reference, so its size at the time getCount runs sets the cell count,
     * and a null list would fail there.
     */
    public CityGvAdapter(Context context, ArrayList<String> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_select_city_gv, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        return view;
    }
}
