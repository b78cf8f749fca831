/*
 * Binds the list and the empty-state label of a ClientManagerFragment by id from source, throwing
 * if either is missing or has the wrong type; unbind nulls both fields and throws if called twice.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ClientManagerFragment_ViewBinding implements Unbinder {
  private ClientManagerFragment target;

  @UiThread
  public ClientManagerFragment_ViewBinding(ClientManagerFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.lv = null;
    target.tvNull = null;
  }
}
