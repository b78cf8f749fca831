/*
 * Connects a CardIntroduceActivity to its layout: it looks up the activity's seven display views
 * and its share button, and sends clicks on the share, guide and apply buttons to the activity's
 * single onViewClicked handler, which tells them apart by view id. Construction has to happen
 * after the layout is set, because every lookup fails if its id is absent. unbind reverses all of
 * it and may be called only once.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmeno.cloud.chaoyinjia.R;

public class CardIntroduceActivity_ViewBinding implements Unbinder {
  private CardIntroduceActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners; the guide and
   * apply views have no field on the activity.
   */
  private View btShareView;

  private View bGuideView;

  private View btApplyView;

  @UiThread
  public CardIntroduceActivity_ViewBinding(CardIntroduceActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardIntroduceActivity_ViewBinding(final CardIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    // Each listener is the binding library's debouncing listener, so rapid repeat taps on a button
    // are collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_guide, "method 'onViewClicked'");
    bGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onViewClicked'");
    btApplyView = view;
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
    CardIntroduceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDays = null;
    target.tvQuota = null;
    target.tvRate = null;
    target.ivIntroduce = null;
    target.btShare = null;

    // Listeners are removed as well as fields nulled, since each anonymous listener holds the
    // activity and would keep it reachable from the views.
    btShareView.setOnClickListener(null);
    btShareView = null;
    bGuideView.setOnClickListener(null);
    bGuideView = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
