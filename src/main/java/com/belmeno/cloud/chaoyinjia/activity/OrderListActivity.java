/*
 * Shows orders grouped by status: a grid of six status labels selects which of six prebuilt
 * OrderListFragment instances fills the frame, and a phone box filters them. Fragment i is created
 * once in initData with STATUS[i], label i shows STATUS_NAME[i], and currentIndex ties grid
 * position, label and fragment together. The search button passes the phone only to the visible
 * fragment, while emptying the box clears the phone on every fragment.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.OrderTypeAdapter;
import com.belmeno.cloud.chaoyinjia.fragment.OrderListFragment;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.SelectEntity;

import java.util.ArrayList;

/**
 * 订单明细：按订单状态分类，选中的状态显示对应的订单列表，可按手机号搜索当前列表。
 */
public class OrderListActivity extends MyActivityBase {
    /**
     * 订单状态，与 OrderAdapter 中的状态一致，顺序即选择条的顺序：
     * 1 待确认、4 待再查、7 回收站（可互相移动，见 OrderAdapter 的按钮），2、3、5 为没有操作的结果状态
     */
    private static final int[] STATUS = {1, 4, 2, 3, 5, 7};
    /**
     * Parallel to STATUS: index i labels status STATUS[i], so both arrays must keep the same
     * length and order.
     */
    private static final String[] STATUS_NAME = {"待确认", "待再查", "审核中", "已通过", "未通过", "回收站"};

    @BindView(R.id.gv)
    GridView gvType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private OrderTypeAdapter typeAdapter;
    private ArrayList<SelectEntity> typeList = new ArrayList<>();
    /**
     * Sized from STATUS and filled in initData; the same instances are reused on every tab switch
     * rather than recreated.
     */
    private OrderListFragment[] fragments = new OrderListFragment[STATUS.length];
    /**
     * 当前选中的状态在 STATUS 中的位置
     */
    private int currentIndex;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("订单明细");
        ViewTools.setBelowLine(tvSearch);
    }

    @Override
    public void initData() {
        for (int i = 0; i < STATUS.length; i++) {
            // Only index 0 starts selected, matching the showFragment(0) call below.
            typeList.add(new SelectEntity(STATUS_NAME[i], i == 0));
            fragments[i] = new OrderListFragment();
            fragments[i].setStatus(STATUS[i]);
        }
        typeAdapter = new OrderTypeAdapter(this, typeList);
        gvType.setAdapter(typeAdapter);
        showFragment(0);
    }

    /**
     * 选中第 index 个状态，显示它的订单列表
     */
    private void showFragment(int index) {
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setSelect(i == index);
        }
        typeAdapter.notifyDataSetChanged();
        currentIndex = index;
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragments[index]).commit();
    }

    @Override
    public void setSpecialListener() {
        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the label that is already selected does nothing, so the fragment is not
                // replaced needlessly.
                if (position != currentIndex) {
                    showFragment(position);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 清空搜索框时取消所有列表的手机号筛选，各列表下次加载时生效
                if (etPhone.getText().toString().trim().equals("")) {
                    for (OrderListFragment fragment : fragments) {
                        fragment.setPhone(null);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // 只搜索当前显示的列表
        String phone = etPhone.getText().toString().trim();
        // Passes the trimmed text, which may be empty; the reset to null happens only in the text
        // watcher.
        fragments[currentIndex].search(phone);
    }
}
