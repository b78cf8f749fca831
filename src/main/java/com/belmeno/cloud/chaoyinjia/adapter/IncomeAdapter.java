/*
 * Lists income entries in one of two modes chosen by setType. Commission details (type 1) show
 * card name, applicant, phone and commission time. Settlement records (type 2 or 4) show a
 * settlement label, a status, an order number or a remark, and the settlement time. The amount is
 * shown with a yuan sign in every case. The type should be set before rows are bound, since it
 * starts at 0, and any value other than 1, 2 or 4 sets only the amount.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.result.IncomeData;

import java.util.ArrayList;

public class IncomeAdapter extends MBaseAdapter {
    private ArrayList<IncomeData.DetailListBean> list = new ArrayList<>();
    private int type;//1 提成明细 2 结算记录

    public IncomeAdapter(Context context, ArrayList<IncomeData.DetailListBean> list) {
        super(context);
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void dataChange(ArrayList<IncomeData.DetailListBean> list) {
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
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.adapter_income, null);
            holder.tvCard = view.findViewById(R.id.tv_card);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvPhone = view.findViewById(R.id.tv_phone);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvMoney = view.findViewById(R.id.tv_money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        IncomeData.DetailListBean data = list.get(position);
        String phone = data.getPhoneNum();
        long time = 0L;
        String status = "";//1 审核中 2已结算 3失败
        String card = "";
        time = data.getCreateTime();
        // Status 1 maps to "settle" and "under review", 2 to "settled" and "settlement succeeded",
        // and 3 to "settle" and "processing failed"; any other status leaves both texts empty.
        switch (data.getStatus()) {
            case 1:
                card = "结算";
                status = "审核中";
                break;
            case 2:
                card = "已结算";
                status = "结算成功";
                break;
            case 3:
                card = "结算";
                status = "处理失败";
                break;
            default:
                break;
        }
        if (type == 1) {//提成
            holder.tvCard.setText(data.getCreditCardName());
            holder.tvName.setText("申请人：" + data.getApplyer());
            holder.tvPhone.setText("手机号码：" + phone);
            // Both modes format createTime to the minute as yyyy-MM-dd HH:mm.
            holder.tvTime.setText("提成时间：" + UsualTools.TimestampToDate(time + "", "yyyy-MM-dd HH:mm"));
        } else if (type == 2 || type == 4) {//结算
            holder.tvCard.setText(card);
            holder.tvName.setText("状态：" + status);
            // Only a successful settlement has an order number to show: status 2 shows "order
            // no.:" and the number, while statuses 1 and 3 show the remark from getResDemo.
            if (data.getStatus() == 2) {
                holder.tvPhone.setText("订单号：" + data.getOrderNo());
            } else {
                holder.tvPhone.setText("备注：" + data.getResDemo());
            }

            holder.tvTime.setText("结算时间：" + UsualTools.TimestampToDate(time + "", "yyyy-MM-dd HH:mm"));
        }
        holder.tvMoney.setText("¥" + data.getAmount());
        return view;
    }
}
