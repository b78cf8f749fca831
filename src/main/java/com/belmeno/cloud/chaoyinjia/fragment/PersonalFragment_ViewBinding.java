/*
 * Connects a PersonalFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores most of them in the fragment's fields. It also wires six
 * clickable views to the fragment's single onViewClicked(View) handler. unbind reverses this: it
 * clears the fragment's fields and detaches the listeners, and it may run only once per instance.
 * The six clickable views are also kept in this object's own fields, because five of them are
 * never stored on the fragment and could not otherwise be reached when their listeners must be
 * removed.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.MGridView;
import com.aplus.kira.kiralibrary.view.circularimg.CircularImage;
import com.belmeno.cloud.chaoyinjia.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private PersonalFragment target;

  /**
   * Clickable views kept here only so unbind can remove their listeners; llSettlementView is the
   * same object as the fragment's llSettlement field.
   */
  private View llSettlementView;

  private View llPersonalImfView;

  private View llTotalIncomeView;

  private View llOrderView;

  private View llServiceView;

  private View bPostView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must succeed. A missing id or a view of the wrong class makes the library throw,
    // and the quoted text names the field in the error. A layout change that drops or retypes one
    // of these ids therefore fails at bind time.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MGridView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    target.tvNotSettled = Utils.findRequiredViewAsType(source, R.id.tv_not_settled, "field 'tvNotSettled'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tvAcName = Utils.findRequiredViewAsType(source, R.id.tv_ac_name, "field 'tvAcName'", TextView.class);
    target.tvAcContent = Utils.findRequiredViewAsType(source, R.id.tv_ac_content, "field 'tvAcContent'", TextView.class);
    target.tvAcTime = Utils.findRequiredViewAsType(source, R.id.tv_ac_time, "field 'tvAcTime'", TextView.class);
    target.tvAcAgentNum1 = Utils.findRequiredViewAsType(source, R.id.tv_ac_agent_num1, "field 'tvAcAgentNum1'", TextView.class);
    target.tvAcAgentNum2 = Utils.findRequiredViewAsType(source, R.id.tv_ac_agent_num2, "field 'tvAcAgentNum2'", TextView.class);
    target.rlAct = Utils.findRequiredViewAsType(source, R.id.rl_act, "field 'rlAct'", RelativeLayout.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTaskCardNum = Utils.findRequiredViewAsType(source, R.id.tv_task_card_num, "field 'tvTaskCardNum'", TextView.class);
    target.tvTaskFanNum = Utils.findRequiredViewAsType(source, R.id.tv_task_fan_num, "field 'tvTaskFanNum'", TextView.class);
    target.tvTaskTotalAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_task_total_agent_num, "field 'tvTaskTotalAgentNum'", TextView.class);
    target.tvTaskAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_task_agent_num, "field 'tvTaskAgentNum'", TextView.class);
    target.llOrderCustom = Utils.findRequiredViewAsType(source, R.id.ll_order_custom, "field 'llOrderCustom'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    // ll_settlement is both stored on the fragment and made clickable. It is found once as a plain
    // View, then cast for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_settlement, "field 'llSettlement' and method 'onViewClicked'");
    target.llSettlement = Utils.castView(view, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    llSettlementView = view;
    // The debouncing listener drops extra clicks that arrive before the current one is handled. It
    // passes the clicked view, so the shared handler receives which of the six views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click sources and are not assigned to any fragment field, so
    // the field beside each is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_personal_imf, "method 'onViewClicked'");
    llPersonalImfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_income, "method 'onViewClicked'");
    llTotalIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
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
    PersonalFragment target = this.target;
    // Calling unbind twice throws rather than silently succeeding, because the first call leaves
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its own hold on the fragment.
    this.target = null;

    // Nulling the bound fields stops the fragment from keeping the views alive after its view
    // hierarchy is gone. Fragment code that touches these fields after unbind sees null.
    target.gv = null;
    target.titleRightText = null;
    target.ciHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvId = null;
    target.tvIncome = null;
    target.tvSettled = null;
    target.tvNotSettled = null;
    target.horizontalScrollView = null;
    target.tvAcName = null;
    target.tvAcContent = null;
    target.tvAcTime = null;
    target.tvAcAgentNum1 = null;
    target.tvAcAgentNum2 = null;
    target.rlAct = null;
    target.tvTaskTitle = null;
    target.tvTaskContent = null;
    target.tvTaskMoney = null;
    target.tvTaskCardNum = null;
    target.tvTaskFanNum = null;
    target.tvTaskTotalAgentNum = null;
    target.tvTaskAgentNum = null;
    target.llOrderCustom = null;
    target.llIncome = null;
    target.llSettlement = null;

    // Each listener is an anonymous class holding the fragment. Detaching it stops a view that
    // stays alive from keeping the fragment reachable or calling onViewClicked after unbind.
    llSettlementView.setOnClickListener(null);
    llSettlementView = null;
    llPersonalImfView.setOnClickListener(null);
    llPersonalImfView = null;
    llTotalIncomeView.setOnClickListener(null);
    llTotalIncomeView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    bPostView.setOnClickListener(null);
    bPostView = null;
  }
}
