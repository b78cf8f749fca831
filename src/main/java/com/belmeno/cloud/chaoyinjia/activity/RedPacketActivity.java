/*
 * Lists red-packet records and lets the user claim one. initData binds the adapter to list and
 * requests the records. A list reply appends the records and toggles the empty image, while a
 * successful claim reply calls onRefresh, which empties the list and requests it again.
 * Pull-to-refresh goes through the same onRefresh.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.RedPacketAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.RedPacketData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends MyActivityBase implements OnRefreshLoadmoreListener {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_null)
  ImageView ivNull;
  /**
   * Backs the adapter; replies append to it, so only onRefresh resets it.
   */
  private ArrayList<RedPacketData> list = new ArrayList<>();
    private RedPacketAdapter adapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_listview);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("红包记录");
        refreshLayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void initData() {
      /*在listview底部增加透明的占位View*/
        View emptyView = new View(getApplicationContext());
        // Footer views in a ListView take AbsListView.LayoutParams; here the width is 1 and the
        // height comes from the x20 dimension.
        emptyView.setLayoutParams(new AbsListView.LayoutParams(1,
            (int) getResources().getDimension(R.dimen.x20)));
        listview.addFooterView(emptyView);
        adapter = new RedPacketAdapter(getApplicationContext(), list);
        listview.setAdapter(adapter);
        getData();

    }

    private void getData() {
        showDialog();
        connect.getRedPacketList(3, this);

    }

    @Override
    public void setSpecialListener() {
        // Needs the adapter built in initData; a claim tap shows progress and sends the packet's
        // id, and the reply is handled in success.
        adapter.setPostClickListener(new RedPacketAdapter.PostClickListener() {
            @Override
            public void onPostClick(RedPacketData redPacketData) {
                showDialog();
                connect.openRedPacket(redPacketData.getId(), RedPacketActivity.this);

            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A fresh empty list is handed to the adapter before reloading because the list reply
        // appends with addAll; without this reset, a refresh would show every record twice.
        list = new ArrayList<>();
        adapter.dataChange(list);
        getData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }


    @Override
    public void success(int requestCode, String jsonStr) {
        Result result;
        switch (requestCode) {
        case 31:
          dismissDialog();
          // Both the refresh and load-more indicators are finished first, so they stop even when
          // parsing fails or the code is not 200.
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadmore();
          try {
            result = MGson.fromJson(jsonStr, Result.class);
            if (result.getCode() == 200) {
              // TypeToken supplies the generic List element type that Gson needs to build
              // RedPacketData items.
              Type type = new TypeToken<List<RedPacketData>>() {
              }.getType();
              List<RedPacketData> sub = (new Gson()).fromJson(result.getDesData(), type);
              // If Gson yields null, addAll throws and the reply ends in the data-error toast.
              list.addAll(sub);
              adapter.dataChange(list);
              // The empty image is updated only after a successful parse; a non-200 reply leaves
              // it as it was.
              if (list.size() == 0) {
                ivNull.setVisibility(View.VISIBLE);
              } else {
                ivNull.setVisibility(View.GONE);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            showDataErrorToast();
          }
          break;
        case 32:
          dismissDialog();
          try {
            result = MGson.fromJson(jsonStr, Result.class);
            if (result.getCode() == 200) {
              // After a successful claim the whole list is reloaded, which also reopens the
              // progress dialog.
              onRefresh(refreshLayout);
              showShortToast("领取成功！");
            } else {
              showShortToast(result.getMsg());
            }
          } catch (Exception e) {
            e.printStackTrace();
            showDataErrorToast();
          }

          break;

        }
        super.success(requestCode, jsonStr);
    }
}
