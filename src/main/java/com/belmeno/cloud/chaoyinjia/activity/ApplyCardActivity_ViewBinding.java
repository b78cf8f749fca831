/*
 * Connects ApplyCardActivity's grid and its two banners to their views, and clears them again. The
 * one-argument constructor searches the activity's decor view. unbind may run only once, because a
 * second call throws.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.MGridView;
import com.belmeno.cloud.chaoyinjia.R;
import com.youth.banner.Banner;

public class ApplyCardActivity_ViewBinding implements Unbinder {
  private ApplyCardActivity target;

  @UiThread
  public ApplyCardActivity_ViewBinding(ApplyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCardActivity_ViewBinding(ApplyCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MGridView.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", Banner.class);
    target.bv2 = Utils.findRequiredViewAsType(source, R.id.bv2, "field 'bv2'",
                                              Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.gv = null;
    target.bv = null;
    target.bv2 = null;
  }
}
