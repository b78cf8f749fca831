/*
 * Shows income details in three IncomeFragment tabs inside a ViewPager, with three header labels
 * that switch tabs and are highlighted to match the current one. Every resume requests the wallet,
 * and the code-14 response fills the total and unsettled amounts. The search button sends the
 * trimmed phone text only to the fragment of the current tab, while clearing the phone box removes
 * the phone filter from all three. currentIndex, set on page selection, links the pager to the
 * header styling and to which fragment a search reaches.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.belmeno.cloud.chaoyinjia.fragment.IncomeFragment;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.WalletData;

import java.util.ArrayList;

public class IncomeActivity extends MyActivityBase {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_not_settled)
    TextView tvNotSettled;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * The three fields may be swapped in onCreateView for restored instances, so later setType,
     * search and setPhone calls reach the fragments the pager actually shows.
     */
    private IncomeFragment extractFragment = new IncomeFragment();
    private IncomeFragment settlementFragment = new IncomeFragment();
    private IncomeFragment operateFragment = new IncomeFragment();

    /**
     * Changed only in onPageSelected; its starting value 0 is the pager's first page.
     */
    private int currentIndex;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income);
        // After a recreation the pager shows the tabs it restored, so search and filter go to those.
        extractFragment = restoredOr(0, extractFragment);
        settlementFragment = restoredOr(1, settlementFragment);
        operateFragment = restoredOr(2, operateFragment);
    }

    /**
     * The tab the pager restored at this position (under FragmentPagerAdapter's tag), else made.
     */
    private IncomeFragment restoredOr(int position, IncomeFragment made) {
        // Builds the tag FragmentPagerAdapter gives its pages, "android:switcher:" + pager id +
        // ":" + position; on a first start nothing is found and the newly made fragment is used.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        return restored != null ? (IncomeFragment) restored : made;
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("收入明细");
        ViewTools.setBelowLine(tvSearch);
    }

    @Override
    public void initData() {
        // Also applied to restored fragments, so each tab keeps type 1, 2 or 4 after recreation.
        extractFragment.setType(1);
        settlementFragment.setType(2);
        operateFragment.setType(4);

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(extractFragment);
        mFragments.add(settlementFragment);
        mFragments.add(operateFragment);
        initViewPager(mFragments);
    }

    @Override
    protected void onResume() {
        // Requested before super.onResume on every resume, so the totals refresh when returning
        // from another screen such as settlement.
        connect.getWallet(this);
        super.onResume();
    }

    private void initViewPager(final ArrayList<Fragment> mFragments) {

        // FragmentPagerAdapter asks getItem only for positions it cannot find by tag in the
        // fragment manager, which is why restoredOr looks fragments up under that same tag.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                changeTv(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void changeTv(int position) {
        // Resets all three labels to white on grey, then the switch restyles the selected one; a
        // position outside 0 to 2 leaves none highlighted.
        tvExtract.setTextColor(getResources().getColor(R.color.theme_white));
        tvExtract.setBackgroundColor(getResources().getColor(R.color.theme_greyD3D3D3));
        tvSettlement.setTextColor(getResources().getColor(R.color.theme_white));
        tvSettlement.setBackgroundColor(getResources().getColor(R.color.theme_greyD3D3D3));
        tvOperate.setTextColor(getResources().getColor(R.color.theme_white));
        tvOperate.setBackgroundColor(getResources().getColor(R.color.theme_greyD3D3D3));
        switch (position) {
            case 0:
                tvExtract.setTextColor(getResources().getColor(R.color.theme_black333333));
                tvExtract.setBackgroundColor(getResources().getColor(R.color.theme_white));
                break;
            case 1:
                tvSettlement.setTextColor(getResources().getColor(R.color.theme_black333333));
                tvSettlement.setBackgroundColor(getResources().getColor(R.color.theme_white));
                break;
            case 2:
                tvOperate.setTextColor(getResources().getColor(R.color.theme_black333333));
                tvOperate.setBackgroundColor(getResources().getColor(R.color.theme_white));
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
                // Only a blank box clears the filters; a new number has no effect until the search
                // button is tapped.
                if (etPhone.getText().toString().trim().equals("")) {
                    extractFragment.setPhone(null);
                    settlementFragment.setPhone(null);
                    operateFragment.setPhone(null);
                }
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_extract, R.id.tv_settlement, R.id.tv_operate, R.id.post_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_btn:
                entrance.toSettlementActivity();
                break;
            case R.id.tv_search:
                String phone = etPhone.getText().toString().trim();
                // Only the visible tab is searched, so the other tabs keep their previous filter;
                // blank input is passed as an empty string, not null.
                switch(currentIndex) {
                    case 0:
                        extractFragment.search(phone);
                        break;
                    case 1:
                        settlementFragment.search(phone);
                        break;
                    case 2:
                        operateFragment.search(phone);
                        break;
                }
                break;
            case R.id.tv_extract:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_settlement:
                vp.setCurrentItem(1);
                break;
            case R.id.tv_operate:
                vp.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void success(int requestCode, String jsonString) {
        switch (requestCode) {
            case 14:
                try{
                    Result result = MGson.fromJson(jsonString, Result.class);
                    if(result.getCode()==200){
                        WalletData walletData = MGson.fromJson(result.getDesData(), WalletData.class);
                        // The amounts are shown with a ¥ prefix, as the response gives them; a
                        // non-200 code leaves the previous text unchanged.
                        tvIncome.setText("¥"+walletData.getAllIncome());

                        tvNotSettled.setText("¥"+walletData.getNotSettlement());

                    }
                }catch(Exception e){
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // The base handler runs for every request code.
        super.success(requestCode, jsonString);
    }
}
