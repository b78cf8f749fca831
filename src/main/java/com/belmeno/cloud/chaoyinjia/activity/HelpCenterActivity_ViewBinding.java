/*
 * Binds HelpCenterActivity's four annotated fields to views found under a root view and routes
 * clicks on the search icon to onViewClicked through a debouncing listener. unbind clears the
 * fields and detaches that listener, and it may run only once per binding.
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

import com.aplus.kira.kiralibrary.view.MListView;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.view.XCFlowLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View ivSearchView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.xcFlowLayout = Utils.findRequiredViewAsType(source, R.id.xcfl, "field 'xcFlowLayout'", XCFlowLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MListView.class);
    target.tvHotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_hot_answer, "field 'tvHotAnswer'", TextView.class);
    // Only the click target is kept in a field, because unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    HelpCenterActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xcFlowLayout = null;
    target.etSearch = null;
    target.listView = null;
    target.tvHotAnswer = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
