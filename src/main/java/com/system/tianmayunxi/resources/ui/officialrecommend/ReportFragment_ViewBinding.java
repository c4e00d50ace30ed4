/*
 * Binds a ReportFragment's title bar, list and next button from a source view, routing button
 * clicks to the fragment, and unbind later releases all three; unbind works once per binding.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  private View btnNextView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    // The debouncing listener ignores clicks that follow one it has just passed on, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;

    // Removing the listener stops the button keeping the fragment reachable after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
