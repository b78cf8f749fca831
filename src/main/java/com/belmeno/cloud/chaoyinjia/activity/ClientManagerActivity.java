/*
 * Shows customer statistics and two tabs of customer lists, agents and normal users, each backed
 * by its own ClientManagerFragment in one frame. initData sets each fragment's type, shows the
 * agent tab and requests the statistics, and success fills the counters and the tab labels from
 * the reply. currentIndex records the visible tab, so the search button sends the typed phone
 * number only to that tab's fragment. Clearing the phone field resets both fragments' phone value
 * to null.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.fragment.ClientManagerFragment;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.StatisticsData;

public class ClientManagerActivity extends MyActivityBase {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Both fragments are created once, so switching tabs puts the same instance back into the
     * frame rather than building a new one.
     */
    private ClientManagerFragment agentFragment = new ClientManagerFragment();
    private ClientManagerFragment customFragment = new ClientManagerFragment();
    private FragmentManager fragmentManager;
    /**
     * Holds 1 or 2 once initData has run; before that it is 0, and a search then reaches neither
     * fragment.
     */
    private int currentIndex;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_client_manager);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("客户管理");
        ViewTools.setBelowLine(tvSearch);
    }

    @Override
    public void initData() {
        // The type numbers are crossed relative to the tab numbers: tab 1 (agent) shows the
        // fragment given type 2, and tab 2 shows the one given type 1.
        customFragment.setType(1);
        agentFragment.setType(2);
        fragmentManager = getSupportFragmentManager();
        replaceFragment(1);
        connect.getMemberStatistics(this);
    }

    // index 1 shows the agent tab, index 2 the normal-user tab
    private void replaceFragment(int index) {
        // An index other than 1 or 2 commits an empty transaction, greys both tab labels and still
        // stores the index.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 1:
                transaction.replace(R.id.frame_layout, agentFragment);
                break;
            case 2:
                transaction.replace(R.id.frame_layout, customFragment);
                break;
        }
        transaction.commit();
        changeTv(index);
        currentIndex = index;
    }

    private void changeTv(int index) {
        // Both tabs are reset to white text on grey first, so only the chosen tab ends up black on
        // white; for example, index 2 leaves the agent tab grey.
        tvAgent.setTextColor(getResources().getColor(R.color.theme_white));
        tvAgent.setBackgroundColor(getResources().getColor(R.color.theme_greyD3D3D3));
        tvCustom.setTextColor(getResources().getColor(R.color.theme_white));
        tvCustom.setBackgroundColor(getResources().getColor(R.color.theme_greyD3D3D3));
        switch (index) {
            case 1:
                tvAgent.setTextColor(getResources().getColor(R.color.theme_black333333));
                tvAgent.setBackgroundColor(getResources().getColor(R.color.theme_white));
                break;
            case 2:
                tvCustom.setTextColor(getResources().getColor(R.color.theme_black333333));
                tvCustom.setBackgroundColor(getResources().getColor(R.color.theme_white));
                break;
        }
    }

    @Override
    public void setSpecialListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty or whitespace-only field acts here, clearing the phone value in
                // both fragments; non-empty text reaches a fragment only through the search
                // button.
                if (etPhone.getText().toString().trim().equals("")){
                    agentFragment.setPhone(null);
                    customFragment.setPhone(null);
                }
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_agent, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agent:
                replaceFragment(1);
                break;
            case R.id.tv_custom:
                replaceFragment(2);
                break;
            case R.id.tv_search:
                String phone = etPhone.getText().toString().trim();
                // The phone goes only to the fragment of the visible tab; the other fragment is
                // not told.
                switch (currentIndex) {
                    case 1:
                        agentFragment.search(phone);
                        break;
                    case 2:
                        customFragment.search(phone);
                        break;
                }
                break;
        }
    }

    @Override
    public void success(int requestCode, String result) {
        // Only reply code 40 is handled here, and every reply, handled or not, is also passed to
        // the base class below.
        if (requestCode == 40){
            dismissDialog();
            try {
                Result r = MGson.fromJson(result, Result.class);
                // Any code other than 200 leaves the counters and labels unchanged with no
                // message; a parse failure or a null parse result lands in the catch and shows the
                // data-error toast.
                if (r.getCode()==200){
                    StatisticsData data = MGson.fromJson(r.getDesData(), StatisticsData.class);
                    tvTotal.setText(data.getCustomerTotal()+"");
                    tvNew.setText(data.getTodayNum()+"");
                    tvActive.setText(data.getActiveNum()+"");
                    tvAgent.setText("代理商（"+data.getAgentNum()+"）");
                    tvCustom.setText("普通用户（"+data.getNormalNum()+"）");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showDataErrorToast();
            }
        }
        super.success(requestCode, result);
    }
}
