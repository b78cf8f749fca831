/*
 * Connects SettlementActivity to its inflated layout. The constructor looks up the settlement
 * input, the two text views and the post button, writes them into the activity's fields, and
 * routes button clicks to onViewClicked. unbind reverses all of this. The one-argument constructor
 * searches from the window's decor view, so it only works after the content view has been set.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  /**
   * Kept so that unbind can detach the listener from the same button that received it.
   */
  private View postBtnView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    target.etSettle = Utils.findRequiredViewAsType(source, R.id.et_settle, "field 'etSettle'", EditText.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvNotSettled = Utils.findRequiredViewAsType(source, R.id.tv_not_settled, "field 'tvNotSettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onViewClicked'");
    postBtnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSettle = null;
    target.tvIncome = null;
    target.tvNotSettled = null;

    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
