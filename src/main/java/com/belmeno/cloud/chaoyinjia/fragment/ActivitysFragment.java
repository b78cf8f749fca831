/*
 * Shows a list screen: initData fills ten empty string rows into an ActivityAdapter on the bound
 * MListView, and both bound click targets go to one handler, where the city target opens city
 * selection through entrance.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.view.MListView;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.ActivityAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;

import java.util.ArrayList;

public class ActivitysFragment extends MyFragmentBase {
    private View view;
    @BindView(R.id.gv)
    MListView lv;
    private ArrayList<String> list = new ArrayList<>();
    private ActivityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_activity, null);
        return view;
    }

    @Override
    public void initData() {
        // The loop appends to the field list, so ten empty strings give the adapter ten rows, and
        // each further initData call would add ten more.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter = new ActivityAdapter(getContext(), list);
        lv.setAdapter(adapter);
    }

    @OnClick({R.id.tv_city, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                entrance.toSelectCityActivity();
                break;
            case R.id.tv_share:
                break;
        }
    }
}
