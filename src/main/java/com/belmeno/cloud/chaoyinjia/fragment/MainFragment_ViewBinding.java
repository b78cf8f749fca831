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

/**
 * ButterKnife binding for MainFragment: eight fields and nine click targets, all required in the
 * layout.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each stored view is kept only so unbind can clear its listener.
   */
  private View view2131624251;

  private View view2131624252;

  private View view2131624109;

  private View view2131624249;

  private View view2131624253;

  private View view2131624254;

  private View view2131624255;

  private View view2131624256;

  private View view2131624120;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.ll_banks = Utils.findRequiredViewAsType(source, R.id.ll_banks, "field 'll_banks'", LinearLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    // Button views are both fields and click targets, so one lookup serves both and castView
    // checks the type.
    view = Utils.findRequiredView(source, R.id.bt_be_agent, "field 'beAgentBtn' and method 'onViewClicked'");
    target.beAgentBtn = Utils.castView(view, R.id.bt_be_agent, "field 'beAgentBtn'", Button.class);
    view2131624251 = view;
    // Debouncing drops quick repeat taps, so one tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotionBtn' and method 'onViewClicked'");
    target.promotionBtn = Utils.castView(view, R.id.promotion_btn, "field 'promotionBtn'", Button.class);
    view2131624252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'onViewClicked'");
    target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", Button.class);
    view2131624109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click binding are resolved with a typed lookup.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MListView.class);
    target.ivBeAgent = Utils.findRequiredViewAsType(source, R.id.iv_be_agent, "field 'ivBeAgent'", ImageView.class);
    // ll_recommend is wired even though its click case does nothing.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    view2131624249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    view2131624253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Head image clicks open personal info; updateHead changes only the image.
    view = Utils.findRequiredView(source, R.id.ci_head, "method 'onViewClicked'");
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once; later calls throw because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are released so the fragment does not keep destroyed views.
    target.ll_banks = null;
    target.tvPeopleNum = null;
    target.tvReturnNum = null;
    target.beAgentBtn = null;
    target.promotionBtn = null;
    target.postBtn = null;
    target.listView = null;
    target.ivBeAgent = null;

    // Listeners are removed before the references are dropped, breaking the view-to-fragment link
    // through each listener.
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
    view2131624252.setOnClickListener(null);
    view2131624252 = null;
    view2131624109.setOnClickListener(null);
    view2131624109 = null;
    view2131624249.setOnClickListener(null);
    view2131624249 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
  }
}
