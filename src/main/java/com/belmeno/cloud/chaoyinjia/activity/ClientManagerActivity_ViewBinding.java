/*
 * Connects a ClientManagerActivity to its layout: it finds the seven views the activity declares
 * and sends clicks on the search text and the two tab labels to onViewClicked, which switches on
 * the view id. Every lookup is required, so a missing id stops construction. unbind undoes
 * everything and may run only once.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class ClientManagerActivity_ViewBinding implements Unbinder {
  private ClientManagerActivity target;

  /**
   * Kept so unbind can remove the listeners; these three are the only views given a click
   * listener, so etPhone and the counters get none.
   */
  private View tvSearchView;

  private View tvAgentView;

  private View tvCustomView;

  @UiThread
  public ClientManagerActivity_ViewBinding(ClientManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientManagerActivity_ViewBinding(final ClientManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and appears in the exception
    // raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onViewClicked'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientManagerActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvTotal = null;
    target.tvNew = null;
    target.tvActive = null;
    target.tvAgent = null;
    target.tvCustom = null;
    target.etPhone = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to the
    // activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
  }
}
