/*
 * Binds BusinessDetailActivity's title label, bank row container and pager, and routes clicks on
 * the title label to onViewClicked. The label is looked up twice: once as a TextView field, and
 * once as a click target kept in titleRightText2View so that unbind can detach its listener.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  private View titleRightText2View;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleRightText2 = Utils.findRequiredViewAsType(source, R.id.title_right_text2, "field 'titleRightText2'", TextView.class);
    target.banksLayout = Utils.findRequiredViewAsType(source, R.id.banks_layout, "field 'banksLayout'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Throws if the layout has no title_right_text2 view.
    view = Utils.findRequiredView(source, R.id.title_right_text2, "method 'onViewClicked'");
    titleRightText2View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after a
    // handled click, so a quick double tap calls onViewClicked only once.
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
    BusinessDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleRightText2 = null;
    target.banksLayout = null;
    target.vp = null;

    // The listener is removed because the view can outlive the binding and would otherwise still
    // call into the cleared activity.
    titleRightText2View.setOnClickListener(null);
    titleRightText2View = null;
  }
}
