/*
 * Requests income details for a type, page and phone and lists them with an empty-state label.
 * setType and setPhone should run before initData, because initData passes type to the adapter
 * once and then makes the first request; search swaps phone and reloads. Replies arrive in
 * success, where case 10 parses an IncomeData and appends its detail list.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.IncomeAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.IncomeData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

import java.util.ArrayList;

public class IncomeFragment extends MyFragmentBase {
    private View view;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private ArrayList<IncomeData.DetailListBean> list = new ArrayList<>();
    private IncomeAdapter adapter;
    private int type;
    private int page = 1;
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_listview, null);
        return view;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void initData() {
        View view = new View(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(1, (int) getResources().getDimension(R.dimen.x20)));
        lv.addFooterView(view);
        adapter = new IncomeAdapter(getContext(), list);
        // The adapter gets type only here, so a later setType changes the request but not the
        // adapter.
        adapter.setType(type);
        lv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The list is emptied in place and the adapter is told, so the old rows disappear while
        // the request is pending.
        list.clear();
        adapter.dataChange(list);
        showDialog();
        connect.getIncomeDetail(type, page, phone, this);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void search(String phone) {
        this.phone = phone;
        getData();
    }

    @Override
    public void success(int what, String s) {
        switch (what) {
            // income detail request
            case 10:
                dismissDialog();
                try {
                    Result r = MGson.fromJson(s, Result.class);
                    if (r.getCode() == 200) {
                        IncomeData data = MGson.fromJson(r.getDesData(), IncomeData.class);
                        // A null detail list makes addAll throw; the catch reports it with the
                        // data error toast.
                        list.addAll(data.getDetailList());
                        adapter.dataChange(list);
                        if (list.size() == 0) {
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            tvNull.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // The base class handles every code afterwards, including ones not matched above.
        super.success(what, s);
    }
}
