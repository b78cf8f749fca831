/*
 * Base for list adapters that keeps the context for inflation and an ActivityEntrance built from
 * it, and reports each row's id as its position.
 */
package com.belmeno.cloud.chaoyinjia.pub.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.belmeno.cloud.chaoyinjia.pub.util.ActivityEntrance;

/**
 * 列表适配器基类：保存 context，提供页面跳转入口和 LayoutInflater。
 * 子类只需实现 getCount 和 getView。
 */
public abstract class MBaseAdapter extends BaseAdapter {
    protected Context context;
    protected ActivityEntrance entrance;

    public MBaseAdapter(Context context) {
        this.context = context;
        this.entrance = new ActivityEntrance(context);
    }

    /**
     * Builds the inflater from the stored context on each call.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
