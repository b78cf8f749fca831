/*
 * Renders PersonalGridviewData entries as icon-and-name cells; there is no method here to replace
 * the list after construction.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.PersonalGridviewData;

import java.util.ArrayList;

public class PersonalAdapter extends MBaseAdapter {
    /**
     * Set once by the constructor and held by reference.
     */
    private ArrayList<PersonalGridviewData> list = new ArrayList<>();

    public PersonalAdapter(Context context, ArrayList<PersonalGridviewData> list) {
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
        View view;
        // Views are inflated only for new cells; recycled cells reuse the cached holder and have
        // both the icon and the name rewritten below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_personal, null);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.ivIcon = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        PersonalGridviewData data = list.get(position);
        // getImg_rid supplies a drawable resource id passed straight to setImageResource, so it
        // must name an existing resource.
        holder.ivIcon.setImageResource(data.getImg_rid());
        holder.tvName.setText(data.getName());
        return view;
    }
}
