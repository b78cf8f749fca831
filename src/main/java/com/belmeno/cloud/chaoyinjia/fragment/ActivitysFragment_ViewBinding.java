/*
 * Wires an ActivitysFragment to its inflated view, and unbind reverses every step. The constructor
 * finds the list and the two click targets by id in source, and gives both targets listeners that
 * forward to onViewClicked. The two click views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.MListView;
import com.belmeno.cloud.chaoyinjia.R;

public class ActivitysFragment_ViewBinding implements Unbinder {
  private ActivitysFragment target;

  private View tvCityView;

  private View tvShareView;

  @UiThread
  public ActivitysFragment_ViewBinding(final ActivitysFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the quoted description goes into the error message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'lv'", MListView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "method 'onViewClicked'");
    tvCityView = view;
    // Both listeners call the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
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
    ActivitysFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
