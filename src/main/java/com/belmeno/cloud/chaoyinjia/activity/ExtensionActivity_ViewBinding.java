/*
 * Connects an ExtensionActivity to its layout: it finds the poster image view and sends clicks on
 * title_right_btn and the post button to onViewClicked, which tells them apart by id. unbind may
 * run only once; it clears the field and detaches both listeners.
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

public class ExtensionActivity_ViewBinding implements Unbinder {
  private ExtensionActivity target;

  /**
   * Neither clickable view has a field on the activity, so they are held here for unbind to
   * detach.
   */
  private View titleRightBtnView;

  private View bPostView;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // The decor view is the search root, so ids anywhere in the window, including title_right_btn,
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.b_post, "method 'onViewClicked'");
    bPostView = view;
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
    ExtensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;

    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    bPostView.setOnClickListener(null);
    bPostView = null;
  }
}
