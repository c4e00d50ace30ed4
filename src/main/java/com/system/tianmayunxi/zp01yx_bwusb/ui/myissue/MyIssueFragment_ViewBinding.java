/*
 * Binds a MyIssueFragment to its inflated layout. The constructor looks up the view pager and two
 * text views by id and assigns them to the fragment's fields. Clicks on both text views go to the
 * same onClick, which must tell them apart by the view passed in. unbind reverses this once and
 * throws on a second call.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.tianmayunxi.resources.R;

public class MyIssueFragment_ViewBinding implements Unbinder {
  private MyIssueFragment target;

  private View tvDynamicView;

  private View tvMessageView;

  @UiThread
  public MyIssueFragment_ViewBinding(final MyIssueFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // If the id is missing, or the view is not a TextView, binding fails here with an exception
    // that names the field.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
    target.tv_dynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tv_dynamic = null;
    target.tv_message = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released fragment.
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
