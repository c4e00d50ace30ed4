/*
 * Binds a ThemeDetailFragment's layout views to its fields and sends clicks on the tv_dy view to
 * the fragment's onClick, then undoes both in unbind. The constructor runs on the UI thread with
 * the inflated root view. unbind may run once, after which the fragment's bound fields are null.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;

public class ThemeDetailFragment_ViewBinding implements Unbinder {
  private ThemeDetailFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's tv_dy field is
   * cleared.
   */
  private View tvDyView;

  @UiThread
  public ThemeDetailFragment_ViewBinding(final ThemeDetailFragment target, View view) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.mlist = Utils.findRequiredViewAsType(view, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    // Fetched untyped first because the same view backs both the field and the listener, and the
    // message names both.
    View tvDy = Utils.findRequiredView(view, R.id.tv_dy, "field 'tv_dy' and method 'onClick'");
    target.tv_dy = Utils.castView(tvDy, R.id.tv_dy, "field 'tv_dy'", TextView.class);
    tvDyView = tvDy;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps
    // reach onClick once.
    tvDy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.iv = null;
    target.tv_name = null;
    target.tv_content = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.titleBar = null;
    target.tv_dy = null;
    target.iv_back = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    tvDyView.setOnClickListener(null);
    tvDyView = null;
  }
}
