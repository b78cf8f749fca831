/*
 * Binds LoginActivity's views and clicks through ButterKnife. The constructor looks up the phone
 * and code inputs and the two buttons, and stores them in the activity's fields. Clicks on the
 * code button, the post button and the ll_wx view are all routed to the single onViewClicked
 * method. The three clicked views are also kept here so unbind can detach their listeners and drop
 * every reference, after which the activity fields are null.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clicked views are held only so unbind can clear their listeners; ll_wx has no activity field,
   * so this is its only reference.
   */
  private View codeBtnView;

  private View postBtnView;

  private View llWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    // findRequiredView throws when the id is absent, with this description in the message. The
    // view is then cast separately because it serves both a field and a click binding.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'onViewClicked'");
    target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", Button.class);
    postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.postBtn = null;

    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
