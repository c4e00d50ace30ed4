/*
 * Binds a fragment's title bar, list and points text view from its root view, and releases them on
 * unbind. The constructor must run before the fragment reads those fields, and unbind clears both
 * the fields and the stored target.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class IntegralShopFragment_ViewBinding implements Unbinder {
  private IntegralShopFragment target;

  @UiThread
  public IntegralShopFragment_ViewBinding(IntegralShopFragment target, View source) {
    this.target = target;

    // Each lookup matches a view by id and casts it to the given class; the quoted text names the
    // field in the error raised when the view is absent.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_mypoint = Utils.findRequiredViewAsType(source, R.id.tv_mypoint, "field 'tv_mypoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopFragment target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.tv_mypoint = null;
  }
}
