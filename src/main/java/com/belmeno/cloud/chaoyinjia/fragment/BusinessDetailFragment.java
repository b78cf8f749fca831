/*
 * Inflates the business detail layout and keeps it in view; initData does nothing, so the screen
 * shows only what the layout itself contains.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;

public class BusinessDetailFragment extends MyFragmentBase {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_business_detail, null);
        return view;
    }

    @Override
    public void initData() {

    }
}
