/*
 * Binds OrderListFragment's views. The constructor looks up each required view in source and
 * stores it in the target's fields. It also gives rl_page, ll_page, iv_up and iv_down debounced
 * click listeners that all forward to onViewClicked. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View rlPageView;

  private View llPageView;

  private View ivUpView;

  private View ivDownView;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.lvPage = Utils.findRequiredViewAsType(source, R.id.lv_page, "field 'lvPage'", ListView.class);
    // rl_page is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_page, "field 'rlPage' and method 'onViewClicked'");
    target.rlPage = Utils.castView(view, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    rlPageView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap on an arrow counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_page, "method 'onViewClicked'");
    llPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'onViewClicked'");
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvPage = null;
    target.lvPage = null;
    target.rlPage = null;
    target.ivNull = null;

    // Removing the listeners and dropping the views means the views can no longer call the
    // fragment's onViewClicked.
    rlPageView.setOnClickListener(null);
    rlPageView = null;
    llPageView.setOnClickListener(null);
    llPageView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
