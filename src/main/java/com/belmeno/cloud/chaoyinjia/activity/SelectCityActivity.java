/*
 * Sets up a city picker with a grid and a list, each filled with six empty-string items through
 * its own adapter; no selection handling is attached.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.CityAdapter;
import com.belmeno.cloud.chaoyinjia.adapter.CityGvAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;

import java.util.ArrayList;

public class SelectCityActivity extends MyActivityBase {
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.listview)
    ListView listview;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> gList = new ArrayList<>();
    private CityAdapter cityAdapter;
    private CityGvAdapter cityGvAdapter;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_city);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("选择城市");
    }

    @Override
    public void initData() {
        // Six entries per list give each adapter six items to draw, while the strings themselves
        // are empty.
        for (int i = 0; i<6;i++){
            gList.add("");
        }
        for (int i = 0; i<6;i++){
            list.add("");
        }
        // Both lists are filled before the adapters are built, then the adapters are attached to
        // the grid and the list bound by ButterKnife.
        cityGvAdapter = new CityGvAdapter(getApplicationContext(),gList);
        cityAdapter = new CityAdapter(getApplicationContext(),list);
        gv.setAdapter(cityGvAdapter);
        listview.setAdapter(cityAdapter);
    }

    @Override
    public void setSpecialListener() {

    }
}
