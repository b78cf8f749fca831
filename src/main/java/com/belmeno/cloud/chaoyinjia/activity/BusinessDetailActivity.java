/*
 * Shows a merchant detail screen with a fixed title, favourite and share labels, a row of bank
 * entries and a pager of detail pages. initData inflates ten bank rows and creates a matching
 * fragment for each, then hands the fragment list to initViewPager. The share label opens a
 * ShareDialog that initData builds.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.fragment.BusinessDetailFragment;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.ShareDialog;

import java.util.ArrayList;

/**
 * 商家详情
 */

public class BusinessDetailActivity extends MyActivityBase {
    @BindView(R.id.title_right_text2)
    TextView titleRightText2;
    @BindView(R.id.banks_layout)
    LinearLayout banksLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private ShareDialog shareDialog;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_detail);
    }

    @Override
    public void initModule() {
        setBackBtn();
        // The title and the right-hand labels are fixed text and are not loaded from data.
        setMyTitle("星巴克");
        setRightButton("收藏");
        titleRightText2.setText("分享");
    }

    @Override
    public void initData() {
        shareDialog = new ShareDialog(this);

        ArrayList<Fragment> mFragments = new ArrayList<>();

        // One pass per entry keeps the bank rows and the pager pages at the same count, ten each.
        for (int i = 0; i <10 ; i++) {
            // Inflated with a null parent, so the layout parameters on adapter_bank's root are not
            // applied when the view is added to banksLayout.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_bank, null);
            banksLayout.addView(v);
            mFragments.add(new BusinessDetailFragment());
        }
        initViewPager(mFragments);
    }

    @Override
    public void setSpecialListener() {

    }

    private void initViewPager(final ArrayList<Fragment> mFragments) {
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs only when a page is first needed.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the same instance each time; position must be below mFragments.size().
                return mFragments.get(position);
            }
        };
        vp.setAdapter(pagerAdapter);
        // All three callbacks are empty, so page changes trigger nothing.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The share label title_right_text2 opens the share dialog.
     */
    @OnClick({R.id.title_right_text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_text2:
                shareDialog.show();
                break;
            default:
                break;
        }
    }
}
