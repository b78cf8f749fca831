// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (the SmartRefreshLayout pull-to-refresh container): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 包着一个内容视图。内容已在顶部（不能再向上滚）时向下拖过 TRIGGER_DP，松手即 onRefresh；
 * 内容已在底部时向上拖过 TRIGGER_DP，松手即 onLoadmore。拖动时内容跟着移动一半距离，松手归位。
 * 刷新 / 加载中不再触发，直到 finishRefresh() / finishLoadmore()。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** 触发刷新 / 加载所需的拖动距离（dp） */
    public static final int TRIGGER_DP = 60;

    private final int touchSlop;
    private final float triggerPx;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 下拉，-1 上拉，0 没在拖 */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerPx = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /** 按移动距离判断是否开始拖动：1 下拉，-1 上拉，0 不拖 */
    private int dragDirection(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && !contentCanScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !contentCanScroll(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragDirection(ev.getY() - downY);
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = dragDirection(dy);
                }
                if (dragging != 0) {
                    float offset = dragging > 0 ? Math.max(dy, 0) : Math.min(dy, 0);
                    moveContent(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                moveContent(0);
                if (dragging > 0 && dy >= triggerPx) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (dragging < 0 && -dy >= triggerPx) {
                    loading = true;
                    if (listener != null) {
                        listener.onLoadmore(this);
                    }
                }
                dragging = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
