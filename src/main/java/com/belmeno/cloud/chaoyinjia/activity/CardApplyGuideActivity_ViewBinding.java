/*
 * Binds CardApplyGuideActivity's guide image field and sends clicks on the title right button and
 * the post button to onViewClicked, which switches on the view id. Both click targets are kept in
 * fields only so that unbind can detach their listeners and drop the references.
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

/**
 * 信用卡申请指南
 */
public class CardApplyGuideActivity_ViewBinding implements Unbinder {
  private CardApplyGuideActivity target;

  private View titleRightBtnView;

  private View postBtnView;

  @UiThread
  public CardApplyGuideActivity_ViewBinding(CardApplyGuideActivity target) {
    // Looks views up under the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardApplyGuideActivity_ViewBinding(final CardApplyGuideActivity target, View source) {
    this.target = target;

    View view;
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    // The description names the handler method, so a missing view raises an error that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    titleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onViewClicked'");
    postBtnView = view;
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
    CardApplyGuideActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGuide = null;

    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
