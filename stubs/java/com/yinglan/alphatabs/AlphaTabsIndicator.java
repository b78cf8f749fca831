// Stand-in for com.yinglan.alphatabs.AlphaTabsIndicator (the AlphaTabs bottom tab bar): only setOnTabChangedListner and setTabCurrenItem, which the app calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部标签栏：每个子 View 是一个标签。点击标签或 setTabCurrenItem(i) 选中它
 * （它 setSelected(true) 并不透明，其他 setSelected(false) 并半透明），
 * 选中的标签变了时回调 OnTabChangedListner.onTabSelected(i)。开始时选中第 0 个（不回调）。
 */
public class AlphaTabsIndicator extends LinearLayout {
    /** 未选中标签的透明度 */
    public static final float UNSELECTED_ALPHA = 0.6f;

    private OnTabChangedListner listener;
    private int current;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                if (index >= 0) {
                    setTabCurrenItem(index);
                }
            }
        });
        showSelection();
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    /**
     * 选中第 tabNum 个标签；与当前不同时回调监听
     */
    public void setTabCurrenItem(int tabNum) {
        if (tabNum < 0 || tabNum >= getChildCount()) {
            return;
        }
        boolean changed = tabNum != current;
        current = tabNum;
        showSelection();
        if (changed && listener != null) {
            listener.onTabSelected(tabNum);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == current);
            tab.setAlpha(i == current ? 1f : UNSELECTED_ALPHA);
        }
    }
}
