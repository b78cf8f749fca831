/*
 * Lists members with avatar, name, id and join date, and gives each row two actions: copying the
 * member's WeChat number through a confirmation dialog, and calling the member's phone once the
 * call permission is granted. The constructor builds one CopyWxDialog that all rows share. The
 * currentData field links them: a WeChat tap stores its row's member there, and the dialog's
 * confirm button later copies that member's number. The context must be an Activity, since the
 * dialog, the permission request and the settings prompt all cast it.
 */
package com.belmeno.cloud.chaoyinjia.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.ViewHolder;
import com.belmeno.cloud.chaoyinjia.pub.base.MBaseAdapter;
import com.belmeno.cloud.chaoyinjia.pub.dialog.CopyWxDialog;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionCallback;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionUtil;
import com.belmeno.cloud.chaoyinjia.pub.result.MemberListData;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ClientManagerAdapter extends MBaseAdapter {
    private FinalBitmap fb;
    private ArrayList<MemberListData> list = new ArrayList<>();
    private CopyWxDialog copyWxDialog;
    /**
     * Set only by a WeChat tap, right before the dialog opens, so the confirm handler reads the
     * member whose dialog is showing.
     */
    private MemberListData currentData;

    public ClientManagerAdapter(final Context context, ArrayList<MemberListData> list, FinalBitmap fb) {
        super(context);
        this.list = list;
        this.fb = fb;
        copyWxDialog = new CopyWxDialog((Activity) context);
        copyWxDialog.setPostClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the number to the system clipboard, shows a "copied successfully" toast
                // and closes the dialog.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(currentData.getWechatNum());
                UsualTools.showShortToast(context, "已复制成功");
                copyWxDialog.dismiss();
            }
        });
    }

    public void dataChange(ArrayList<MemberListData> list) {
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
            view = getLayoutInflater().inflate(R.layout.adapter_client_manager, null);
            holder.circularImage = view.findViewById(R.id.ci);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvId = view.findViewById(R.id.tv_id);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.ivPhone = view.findViewById(R.id.iv_phone);
            holder.wxImg = view.findViewById(R.id.iv_wx);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final MemberListData data = list.get(position);
        fb.display(holder.circularImage, data.getPicImgSrc());
        holder.tvName.setText(data.getName());
        // Appending an empty string turns a numeric id into text, so setText does not read it as a
        // string resource id.
        holder.tvId.setText(data.getId() + "");
        // Shown as "join time:" followed by the update time formatted as year-month-day.
        holder.tvTime.setText("加入时间：" + UsualTools.TimestampToDate(data.getUpdateTime() + "", "yyyy-MM-dd"));
        holder.wxImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentData = data;
                // A member with no WeChat number gets a toast saying the user has not bound
                // WeChat, and no dialog opens.
                if (currentData.getWechatNum() != null) {
                    copyWxDialog.setWxNum(currentData.getWechatNum());
                    copyWxDialog.show();
                } else {
                    UsualTools.showShortToast(context, "该用户还没绑定微信");
                }
            }
        });
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone dialog opens only after CALL_PHONE is granted. On denial, a non-empty
                // list of denied permissions leads to a prompt that explains calls need the phone
                // permission and points the user to permission settings.
                PermissionUtil.getInstance(context).requestPermisson((Activity) context, Manifest.permission.CALL_PHONE, new PermissionCallback.TwoMethodCallback() {
                    @Override
                    public void onSuccessCallback(String[] permissionNames) {
                        Mdialog.showPhoneDialog(context, data.getPhone());
                    }

                    @Override
                    public void onDeniedCallback(String[] permissions) {
                        if (permissions != null && permissions.length > 0) {
                            PermissionUtil.getInstance(context).showToPermissionActivityDialog((Activity) context, "打电话需要打开电话权限");
                        }
                    }
                });
            }
        });
        return view;
    }
}
