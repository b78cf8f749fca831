/*
 * Binds PersonalImfActivity's avatar and four text fields and sends clicks on the logout row to
 * onViewClicked through a debouncing listener. The logout row has no field of its own, so the
 * binding keeps it in llLoginOutView to detach the listener on unbind, which may run only once.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aplus.kira.kiralibrary.view.circularimg.CircularImage;
import com.belmeno.cloud.chaoyinjia.R;

public class PersonalImfActivity_ViewBinding implements Unbinder {
  private PersonalImfActivity target;

  private View llLoginOutView;

  @UiThread
  public PersonalImfActivity_ViewBinding(PersonalImfActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalImfActivity_ViewBinding(final PersonalImfActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", CircularImage.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onViewClicked'");
    llLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target's fields before the listener, and throws on a second call because target
    // is already null.
    PersonalImfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciHead = null;
    target.tvNickname = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCardNo = null;

    llLoginOutView.setOnClickListener(null);
    llLoginOutView = null;
  }
}
