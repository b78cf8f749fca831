/*
 * Binds IncomeActivity's eight annotated fields to views found under a root view. It also attaches
 * a debouncing click listener to each of five views: the search label, the three tab labels and
 * the post button. Every listener forwards the clicked view to onViewClicked, which picks the
 * action from its id. The five clickable views are kept in fields so that unbind can detach their
 * listeners after nulling the activity's fields, and a second unbind throws.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View tvSearchView;

  private View tvExtractView;

  private View tvSettlementView;

  private View tvOperateView;

  private View postBtnView;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // One lookup serves both the field and the click target; castView checks that the view really
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops further taps until the main thread posts its re-enable, so a
    // quick double tap cannot run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onViewClicked'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    tvExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvNotSettled = Utils.findRequiredViewAsType(source, R.id.tv_not_settled, "field 'tvNotSettled'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The post button has no field in the activity; it is bound only for its click.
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
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.vp = null;
    target.tvSearch = null;
    target.tvExtract = null;
    target.tvSettlement = null;
    target.tvOperate = null;
    target.tvIncome = null;
    target.tvNotSettled = null;
    target.etPhone = null;

    // Each listener is removed before the reference is dropped, so the views stop calling into the
    // activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
