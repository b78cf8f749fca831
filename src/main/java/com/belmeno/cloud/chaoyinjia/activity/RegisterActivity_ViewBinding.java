/*
 * Binds RegisterActivity's nine view fields by id from a source view, and sends clicks on the code
 * button, the submit button and the agreement text to onViewClicked through debouncing listeners.
 * The three clickable views are kept so unbind can detach their listeners. unbind clears every
 * field and works only once per binding.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View codeBtnView;
  private View postBtnView;
  private View tvAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source given, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", EditText.class);
    // Each required lookup throws with a message naming the field if the layout lacks the id, so
    // activity_register must contain all nine ids.
    view = Utils.findRequiredView(source, R.id.b_code, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.b_code, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the tapped view to
    // onViewClicked, which tells the buttons apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.postBtn = null;
    target.tvAgreement = null;
    target.etName = null;
    target.etIdNum = null;
    target.etWx = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
