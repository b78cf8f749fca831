/*
 * Renders order rows for a list view, showing each order's card name tagged as the current user's
 * own or a customer's, plus the applicant, phone, apply time and a second-card marker. The order's
 * status decides whether a three-button bar shows and which move labels it carries. The first two
 * buttons pass the order and a numeric operate code to the registered OperateClickListener, and
 * the third opens a progress query through the base adapter's entrance. dataChange swaps in a new
 * list by reference and redraws.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.OrderData;

import java.util.ArrayList;

public class OrderAdapter extends MBaseAdapter {
    /**
     * Held by reference from the constructor or dataChange; getCount and getView read it directly,
     * so it must not be null.
     */
    private ArrayList<OrderData.ListBean> list = new ArrayList<>();
    /**
     * Optional; while it is null, taps on the first two buttons do nothing.
     */
    private OperateClickListener operateClickListener;

    public OrderAdapter(Context context, ArrayList<OrderData.ListBean> list) {
        super(context);
        this.list = list;
    }

    public void dataChange(ArrayList<OrderData.ListBean> list) {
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
        // Views are inflated and cached only for a new row; a recycled row reuses the ViewHolder
        // stored in its tag, so every field below is rewritten on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_order, null);
            holder.tvTitle = view.findViewById(R.id.tv_title);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvPhone = view.findViewById(R.id.tv_phone);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvSecond = view.findViewById(R.id.tv_second);
            holder.b1 = view.findViewById(R.id.b1);
            holder.b2 = view.findViewById(R.id.b2);
            holder.b3 = view.findViewById(R.id.b3);
            holder.llOperate = view.findViewById(R.id.ll_operate);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final OrderData.ListBean data = list.get(position);
        // The order's user id is turned into a string before comparing, so an order with user id
        // 42 matches only a stored id of "42" and gets the "/自己" (self) tag; any other id reads
        // "/客户" (customer).
        if (AppConfig.getInstance().getUserId().equals("" + data.getUserId())) {
            holder.tvTitle.setText(data.getCardName()+"/自己");
        } else {
            holder.tvTitle.setText(data.getCardName()+"/客户");
        }
        holder.tvName.setText(data.getApplyer() + "（ID:" + data.getUserId() + "）");
        holder.tvPhone.setText("手机号码：" + data.getApplyPhone());
        holder.tvTime.setText("申请时间：" + UsualTools.TimestampToDate(data.getUpdateTime() + "", "yyyy-MM-dd HH:mm"));
        // Status 6 and unknown statuses hide the button bar, as the statuses without moves do.
        if (data.getStatus() == 1) {
            holder.llOperate.setVisibility(View.VISIBLE);
            holder.b1.setText("移至待再查");
            holder.b2.setText("移至回收站");
            holder.b3.setText("查询进度");
        } else if (data.getStatus() == 2) {
            holder.llOperate.setVisibility(View.GONE);
        } else if (data.getStatus() == 3) {
            holder.llOperate.setVisibility(View.GONE);
        } else if (data.getStatus() == 4) {
            holder.llOperate.setVisibility(View.VISIBLE);
            holder.b1.setText("移至待确认");
            holder.b2.setText("移至回收站");
            holder.b3.setText("查询进度");
        } else if (data.getStatus() == 5) {
            holder.llOperate.setVisibility(View.GONE);
        } else if (data.getStatus() == 7) {
            holder.llOperate.setVisibility(View.VISIBLE);
            holder.b1.setText("移至待再查");
            holder.b2.setText("移至待确认");
            holder.b3.setText("查询进度");
        } else {
            holder.llOperate.setVisibility(View.GONE);
        }
        // Only a value of 1 shows the second-card marker; both branches set visibility because the
        // row may be recycled.
        if (data.getIsSecoundCard() == 1) {
            holder.tvSecond.setVisibility(View.VISIBLE);
        } else {
            holder.tvSecond.setVisibility(View.GONE);
        }
        // The listener captures this bind's order and reads its status when tapped, matching the
        // labels set above: status 1 and 7 send operate 3 (move to pending re-check) and status 4
        // sends 2 (move to pending confirmation); other statuses send nothing.
        holder.b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClickListener != null) {
                    switch (data.getStatus()) {
                        case 1:
                            operateClickListener.onOperateClick(data, 3);
                            break;
                        case 4:
                            operateClickListener.onOperateClick(data, 2);
                            break;
                        case 7:
                            operateClickListener.onOperateClick(data, 3);
                            break;
                    }
                }
            }
        });
        // Status 1 and 4 send operate 1, paired with the recycle-bin label, and status 7 sends 2,
        // paired with the pending-confirmation label.
        holder.b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClickListener != null) {
                    switch (data.getStatus()) {
                        case 1:
                            operateClickListener.onOperateClick(data, 1);
                            break;
                        case 4:
                            operateClickListener.onOperateClick(data, 1);
                            break;
                        case 7:
                            operateClickListener.onOperateClick(data, 2);
                            break;
                    }
                }
            }
        });
        // The progress query does not depend on the listener; the card id is turned into a string
        // before it is passed.
        holder.b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrance.toProgressQueryActivity(data.getBankCardId() + "", data.getIdcardNo(), data.getApplyPhone());
            }
        });
        return view;
    }

    public void setOperateClickListener(OperateClickListener operateClickListener) {
        this.operateClickListener = operateClickListener;
    }

    public interface OperateClickListener {
        void onOperateClick(OrderData.ListBean data, int operate);
    }
}
