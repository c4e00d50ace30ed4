/*
 * Looks up a title bar and a RecyclerView in the given root view and assigns them to the
 * fragment's fields. On unbind it nulls both fields, so the fragment stops holding views from a
 * destroyed layout.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class SelectThemeFragment_ViewBinding implements Unbinder {
  private SelectThemeFragment target;

  @UiThread
  public SelectThemeFragment_ViewBinding(SelectThemeFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view has another type,
    // instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
