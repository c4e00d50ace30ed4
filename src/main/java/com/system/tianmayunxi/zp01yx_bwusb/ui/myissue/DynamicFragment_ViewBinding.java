/*
 * Binds a DynamicFragment to its inflated layout. The constructor finds the list and refresh views
 * by id, assigns them to the fragment, and forwards clicks on one image to the fragment's onClick.
 * unbind later clears all of this, and calling it twice throws.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Held only so unbind can detach the click listener, since the fragment keeps no field for this
   * view.
   */
  private View ivJfView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_jf, "method 'onClick'");
    ivJfView = view;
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
    DynamicFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.refreshLayout = null;

    ivJfView.setOnClickListener(null);
    ivJfView = null;
  }
}
