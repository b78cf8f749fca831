/*
 * Connects TrainingClassActivity's five view fields to views in its inflated layout. If any id is
 * missing or has the wrong type, it throws an exception naming the field. unbind sets the fields
 * back to null. No click listeners are bound here, so unbind only has fields to clear.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class TrainingClassActivity_ViewBinding implements Unbinder {
  private TrainingClassActivity target;

  @UiThread
  public TrainingClassActivity_ViewBinding(TrainingClassActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingClassActivity_ViewBinding(TrainingClassActivity target, View source) {
    this.target = target;

    target.tvSecTitle = Utils.findRequiredViewAsType(source, R.id.tv_sec_title, "field 'tvSecTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingClassActivity target = this.target;
    // A second call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mProgressBar here is why the activity's progress callback checks it for null.
    target.tvSecTitle = null;
    target.tvContent = null;
    target.sv = null;
    target.wv = null;
    target.mProgressBar = null;
  }
}
