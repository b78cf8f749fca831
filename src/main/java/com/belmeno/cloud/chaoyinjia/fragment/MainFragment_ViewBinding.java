/*
 * Connects a MainFragment to its inflated view. The constructor finds each required view by id in
 * source, stores the ones the fragment reads into its fields, and gives the nine click targets
 * debounced listeners that all call onViewClicked. The three buttons are both fields and click
 * targets, so each is looked up once and then cast. Every click view is also kept here so unbind
 * can remove its listener after clearing the fragment's fields.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.MListView;
import com.belmeno.cloud.chaoyinjia.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * References to the clicked views, held only so unbind can detach their listeners.
   */
  private View btBeAgentView;

  private View promotionBtnView;

  private View postBtnView;

  private View llRecommendView;

  private View llApplyView;

  private View llProgressView;

  private View llReturnView;

  private View llPersonalView;

  private View ciHeadView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.ll_banks = Utils.findRequiredViewAsType(source, R.id.ll_banks, "field 'll_banks'", LinearLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.bt_be_agent, "field 'beAgentBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws with the field description if it
    // is not.
    target.beAgentBtn = Utils.castView(view, R.id.bt_be_agent, "field 'beAgentBtn'", Button.class);
    btBeAgentView = view;
    // The debouncing listener forwards a click to onViewClicked, then drops further clicks on any
    // debounced view until a runnable posted to the view enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotionBtn' and method 'onViewClicked'");
    target.promotionBtn = Utils.castView(view, R.id.promotion_btn, "field 'promotionBtn'", Button.class);
    promotionBtnView = view;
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
    // These two are fields only, so they need no listener and are not kept for unbind.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MListView.class);
    target.ivBeAgent = Utils.findRequiredViewAsType(source, R.id.iv_be_agent, "field 'ivBeAgent'", ImageView.class);
    // The remaining six targets are click-only: the fragment has no field for them, and they are
    // kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    llProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ci_head is bound for clicks only; the fragment's updateHead finds this view again by id to
    // set the image.
    view = Utils.findRequiredView(source, R.id.ci_head, "method 'onViewClicked'");
    ciHeadView = view;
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
    MainFragment target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared so the fragment keeps no references to the destroyed views.
    target.ll_banks = null;
    target.tvPeopleNum = null;
    target.tvReturnNum = null;
    target.beAgentBtn = null;
    target.promotionBtn = null;
    target.postBtn = null;
    target.listView = null;
    target.ivBeAgent = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that points back to the fragment.
    btBeAgentView.setOnClickListener(null);
    btBeAgentView = null;
    promotionBtnView.setOnClickListener(null);
    promotionBtnView = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llProgressView.setOnClickListener(null);
    llProgressView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    ciHeadView.setOnClickListener(null);
    ciHeadView = null;
  }
}
