/*
 * Wires both login buttons of WxLoginActivity to its onViewClicked through debouncing listeners.
 * The clicked view is passed along, so the activity's switch on the id can tell the buttons apart.
 * unbind removes both listeners and releases the activity; there are no view fields to clear.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
  private WxLoginActivity target;

  /**
   * Both views are kept so unbind can detach the listeners from the same views that received them.
   */
  private View postBtnView;

  private View llWxView;

  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onViewClicked'");
    postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; the activity reads its id to choose between phone login
        // and WeChat login.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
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
    // Checking target makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    postBtnView.setOnClickListener(null);
    postBtnView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
