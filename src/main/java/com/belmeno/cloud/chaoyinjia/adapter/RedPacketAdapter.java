/*
 * Renders red-packet entries with amount, remark and expiry date, and lets the user claim
 * unclaimed ones. Status 0 shows a claim button and a red amount; any other status hides the
 * button, shows a status label and greys the amount. A tap on the claim button hands the row's
 * RedPacketData to the PostClickListener if one is set, and dataChange replaces the list and
 * redraws.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.RedPacketData;

import java.util.ArrayList;

public class RedPacketAdapter extends MBaseAdapter {
    private ArrayList<RedPacketData> list = new ArrayList<>();
    /**
     * Amount colours for claimable versus claimed or expired packets, resolved once in the
     * constructor.
     */
    private int red;
    private int grey;
    /**
     * Optional; while it is null, the claim button does nothing.
     */
    private PostClickListener postClickListener;

    public RedPacketAdapter(Context context, ArrayList<RedPacketData> list) {
        super(context);
        this.list = list;
        red = context.getResources().getColor(R.color.theme_redFE765E);
        grey = context.getResources().getColor(R.color.theme_grey999999);
    }

    public void dataChange(ArrayList<RedPacketData> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_red_packet, null);
            holder.tvMoney = view.findViewById(R.id.tv_money);
            holder.tvCash = view.findViewById(R.id.tv_cash);
            holder.tvContent = view.findViewById(R.id.tv_content);
            holder.tvDate = view.findViewById(R.id.tv_date);
            holder.bPost = view.findViewById(R.id.b_post);
            holder.tvStatus = view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final RedPacketData data = list.get(position);
        holder.tvMoney.setText("¥" + data.getAmount());
        holder.tvContent.setText(data.getRemark());
        // The expiry timestamp is turned into a string and formatted with the pattern yyyy-MM-dd,
        // a date without time of day.
        holder.tvDate.setText("有效期至：" + UsualTools.TimestampToDate(data.getValidTime() + "", "yyyy-MM-dd"));
        // The listener is set on every row, but only rows with status 0 show the button, so only
        // those can be tapped.
        holder.bPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postClickListener != null) {
                    postClickListener.onPostClick(data);
                }
            }
        });
        if (data.getStatus() == 0) {
            holder.bPost.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvMoney.setTextColor(red);
            holder.tvCash.setTextColor(red);
        } else {
            holder.bPost.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Status 1 reads "已领取" (claimed); every other non-zero status, including unknown
            // values, reads "已过期" (expired).
            if (data.getStatus() == 1) {
                holder.tvStatus.setText("已领取");
            } else {
                holder.tvStatus.setText("已过期");
            }
            // Colours are reset in both branches because a recycled row keeps the last colour set
            // on it.
            holder.tvMoney.setTextColor(grey);
            holder.tvCash.setTextColor(grey);
        }
        return view;
    }

    public void setPostClickListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    public interface PostClickListener {
        void onPostClick(RedPacketData data);
    }
}
