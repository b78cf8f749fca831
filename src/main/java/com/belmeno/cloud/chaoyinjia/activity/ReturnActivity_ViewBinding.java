/*
 * Attaches a debounced click listener to post_btn that calls ReturnActivity.onViewClicked, and
 * removes it again on unbind; no fields are bound.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  private View postBtnView;

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    // The button is required although no field holds it, and the lookup throws if the layout lacks
    // post_btn; the view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onViewClicked'");
    postBtnView = view;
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
    ReturnActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
