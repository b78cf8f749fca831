/*
 * Lists hot questions, one row per HeatQuestionData showing its question text; rows are reused
 * through the holder pattern, and the text is rewritten on every bind, so recycled rows show their
 * current item.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.HeatQuestionData;

import java.util.ArrayList;

public class HotQuestionAdapter extends MBaseAdapter {
    private ArrayList<HeatQuestionData> list = new ArrayList<>();

    /**
     * The caller's list is kept by reference; getCount reads its size, so it must be non-null.
     */
    public HotQuestionAdapter(Context context, ArrayList<HeatQuestionData> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_hot_question, null);
            holder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Position indexes straight into the list and stays in range as long as the list has not
        // shrunk since getCount reported its size.
        HeatQuestionData data = list.get(position);
        holder.tvName.setText(data.getQuestion());
        return view;
    }
}
