/*
 * Binds the right-hand title-bar button of WxSettlementActivity to its onViewClicked through a
 * debouncing listener that passes the clicked view along. unbind removes the listener and releases
 * the activity, and any second unbind throws.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class WxSettlementActivity_ViewBinding implements Unbinder {
  private WxSettlementActivity target;

  private View titleRightBtnView;

  @UiThread
  public WxSettlementActivity_ViewBinding(WxSettlementActivity target) {
    // Searching from the decor view finds the button anywhere in the window, as long as the
    // content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxSettlementActivity_ViewBinding(final WxSettlementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    titleRightBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
  }
}
