/*
 * Binds the WebView with id wv into ProgressQueryActivity2's webView field and clears that field
 * in unbind. The one-argument constructor searches under the window's decor view, and a missing
 * view raises an error at bind time. unbind sets the stored target to null first, so a second call
 * throws IllegalStateException.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ProgressQueryActivity2_ViewBinding implements Unbinder {
  private ProgressQueryActivity2 target;

  @UiThread
  public ProgressQueryActivity2_ViewBinding(ProgressQueryActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressQueryActivity2_ViewBinding(ProgressQueryActivity2 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressQueryActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
