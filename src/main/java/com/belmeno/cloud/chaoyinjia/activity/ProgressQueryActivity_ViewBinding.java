/*
 * Wires ProgressQueryActivity's layout to its fields and its click handler. The constructor looks
 * up each view by id, casts it and stores it on the target, then hooks three views to
 * target.onViewClicked through debouncing listeners. unbind reverses this by clearing the fields
 * and detaching those listeners, and it may run only once per binding.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ProgressQueryActivity_ViewBinding implements Unbinder {
  private ProgressQueryActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners; iv_code and
   * b_post have no field on the target.
   */
  private View bCodeView;

  private View ivCodeView;

  private View bPostView;

  @UiThread
  public ProgressQueryActivity_ViewBinding(ProgressQueryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressQueryActivity_ViewBinding(final ProgressQueryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field name when the id is missing from the
    // layout or, for the AsType variants, when the view has another type.
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    target.wvCode = Utils.findRequiredViewAsType(source, R.id.wv_code, "field 'wvCode'", WebView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.llImgCode = Utils.findRequiredViewAsType(source, R.id.ll_img_code, "field 'llImgCode'", LinearLayout.class);
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    // b_code is both the codeBtn field and a click source; the view is looked up once, and
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.b_code, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.b_code, "field 'codeBtn'", Button.class);
    bCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run the
    // re-enable posted by the last click, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners funnel into the same onViewClicked, which must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'onViewClicked'");
    ivCodeView = view;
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
    ProgressQueryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdNum = null;
    target.etPhone = null;
    target.etCode = null;
    target.llCode = null;
    target.etImgCode = null;
    target.wvCode = null;
    target.spinner = null;
    target.etName = null;
    target.llType = null;
    target.line1 = null;
    target.llName = null;
    target.line2 = null;
    target.line5 = null;
    target.llImgCode = null;
    target.line6 = null;
    target.codeBtn = null;

    // Detaching the listeners stops the views from calling back into an activity that has been
    // unbound.
    bCodeView.setOnClickListener(null);
    bCodeView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    bPostView.setOnClickListener(null);
    bPostView = null;
  }
}
