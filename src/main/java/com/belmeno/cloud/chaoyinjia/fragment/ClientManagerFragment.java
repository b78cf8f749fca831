/*
 * Loads a member list for a given type and phone and shows it in a ListView with an empty-state
 * label. setType and setPhone should run before initData, which builds the adapter and sends the
 * first request; search replaces phone and requests again. Each request empties the list and shows
 * a dialog, and the reply comes back through success. There, case 23 parses the members, refreshes
 * the adapter and toggles the empty label.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.ClientManagerAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.MemberListData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClientManagerFragment extends MyFragmentBase {
    private View view;
    @BindView(R.id.lv)
    ListView lv;
    private ArrayList<MemberListData> list = new ArrayList<>();
    private ClientManagerAdapter adapter;
    private int type;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_listview, null);
        return view;
    }

    @Override
    public void initData() {
        View view = new View(getContext());
        // A blank footer, one pixel wide and with its height taken from dimen x20, leaves space
        // below the last row; it is added before setAdapter, which older platform versions
        // require.
        view.setLayoutParams(new AbsListView.LayoutParams(1, (int) getResources().getDimension(R.dimen.x20)));
        lv.addFooterView(view);
        adapter = new ClientManagerAdapter(getActivity(), list, fb);
        lv.setAdapter(adapter);
        getData();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void search(String phone) {
        this.phone = phone;
        getData();
    }

    private void getData() {
        // A fresh list is created and handed to the adapter, so the old rows vanish while the
        // request runs.
        list = new ArrayList<>();
        adapter.dataChange(list);
        showDialog();
        connect.getMemberImf(type, phone, this);
    }

    @Override
    public void success(int what, String s) {
        switch (what) {
            // member list request
            case 23:
                dismissDialog();
                try {
                    Result r = MGson.fromJson(s, Result.class);
                    // Any other code only dismisses the dialog, leaving the list empty from
                    // getData and the empty label as it was.
                    if (r.getCode() == 200) {
                        Type t = new TypeToken<List<MemberListData>>() {
                        }.getType();
                        // Gson builds an ArrayList for List types, which is what this assignment
                        // relies on.
                        ArrayList<MemberListData> l = new Gson().fromJson(r.getDesData(), t);
                        // If desData is null, Gson returns null and addAll throws, which the catch
                        // turns into the data error toast.
                        list.addAll(l);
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
        // The base class still sees every response afterwards, including codes this switch
        // ignores.
        super.success(what, s);
    }
}
