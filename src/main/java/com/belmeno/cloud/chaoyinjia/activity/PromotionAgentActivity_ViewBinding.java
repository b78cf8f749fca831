/*
 * Wires PromotionAgentActivity's poster view to its ivPoster field and sends clicks on the
 * title-bar right button and the share button to onViewClicked through debouncing listeners.
 * unbind clears the field and detaches both listeners, and a second unbind throws.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class PromotionAgentActivity_ViewBinding implements Unbinder {
  private PromotionAgentActivity target;

  /**
   * Kept only so unbind can detach the listeners; neither view is a field on the activity.
   */
  private View titleRightBtnView;

  private View btShareView;

  @UiThread
  public PromotionAgentActivity_ViewBinding(PromotionAgentActivity target) {
    // Looks views up in the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionAgentActivity_ViewBinding(final PromotionAgentActivity target, View source) {
    this.target = target;

    View view;
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    titleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    btShareView = view;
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
    PromotionAgentActivity target = this.target;
    // Nulling target before releasing the views turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;

    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
