/*
 * Puts the views of a PostApplyActivity into its fields, sends clicks on the agreement text and
 * the post button to its onViewClicked method, and undoes both in unbind. The two-argument
 * constructor looks the views up under a given root; the one-argument form uses the window's decor
 * view as that root. The two clickable views are also kept in this object so that unbind can
 * detach their listeners after the target's fields are cleared. unbind can succeed only once per
 * binding.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class PostApplyActivity_ViewBinding implements Unbinder {
  private PostApplyActivity target;

  /**
   * These references let unbind reach the views after the target's fields have been set to null.
   */
  private View tvAgreementView;
  private View btPostView;

  @UiThread
  public PostApplyActivity_ViewBinding(PostApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostApplyActivity_ViewBinding(final PostApplyActivity target, View source) {
    this.target = target;

    View view;
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // The view is looked up once and then cast because it fills a field and also takes a click
    // handler. The message names both, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // ButterKnife's debouncing listener, so a burst of taps is not all passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_post, "field 'btPost' and method 'onViewClicked'");
    target.btPost = Utils.castView(view, R.id.bt_post, "field 'btPost'", Button.class);
    btPostView = view;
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
    PostApplyActivity target = this.target;
    // The first call clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvAgreement = null;
    target.etName = null;
    target.etPhone = null;
    target.etId = null;
    target.btPost = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btPostView.setOnClickListener(null);
    btPostView = null;
  }
}
