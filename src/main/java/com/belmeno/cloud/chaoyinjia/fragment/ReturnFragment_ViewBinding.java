/*
 * Attaches a debounced click listener to ReturnFragment's post_btn that calls its onViewClicked,
 * and removes it in unbind; no fields of the fragment are filled.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ReturnFragment_ViewBinding implements Unbinder {
  private ReturnFragment target;

  private View postBtnView;

  @UiThread
  public ReturnFragment_ViewBinding(final ReturnFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no post_btn view.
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
    // A second unbind throws; the button reference kept here exists only so the listener can be
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
