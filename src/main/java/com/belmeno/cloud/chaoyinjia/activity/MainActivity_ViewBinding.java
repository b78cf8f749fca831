/*
 * Looks up MainActivity's tab indicator and fragment frame by id and assigns them to its fields;
 * unbind clears them again.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * Binds MainActivity's tab bar and the frame that holds the tab fragments; unbind may be called
 * only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, so a layout mismatch fails here
    // instead of later.
    target.alphaTabsIndicator = Utils.findRequiredViewAsType(source, R.id.ati, "field 'alphaTabsIndicator'", AlphaTabsIndicator.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alphaTabsIndicator = null;
    target.frameLayout = null;
  }
}
