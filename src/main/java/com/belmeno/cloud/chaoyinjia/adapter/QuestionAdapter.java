/*
 * Renders a list of HeatQuestionData as question-and-answer rows, reading both texts from each
 * entry on every bind.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.HeatQuestionData;

import java.util.ArrayList;

public class QuestionAdapter extends MBaseAdapter {
    /**
     * Assigned by the constructor only; with no dataChange, new content needs a new adapter or
     * edits to this same list followed by a redraw.
     */
    private ArrayList<HeatQuestionData> list = new ArrayList<>();

    public QuestionAdapter(Context context, ArrayList<HeatQuestionData> list) {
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
        // New rows inflate the layout and cache both text views in a ViewHolder tag; recycled rows
        // reuse that tag, so both texts are overwritten each time.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_question, null);
            holder.tvQuestion = view.findViewById(R.id.tv_question);
            holder.tvAnswer = view.findViewById(R.id.tv_answer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        HeatQuestionData data = list.get(position);
        holder.tvQuestion.setText(data.getQuestion());
        holder.tvAnswer.setText(data.getAnswer());
        return view;
    }
}
