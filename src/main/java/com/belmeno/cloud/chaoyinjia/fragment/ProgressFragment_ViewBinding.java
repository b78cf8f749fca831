/*
 * Fills ProgressFragment's gv field with the required grid view from the layout and nulls it again
 * in unbind, which throws if called a second time.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.MGridView;
import com.belmeno.cloud.chaoyinjia.R;

public class ProgressFragment_ViewBinding implements Unbinder {
  private ProgressFragment target;

  @UiThread
  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no gv view or that view is not an MGridView.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
  }
}
