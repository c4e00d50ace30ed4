/*
 * Assigns a fragment's RecyclerView field from an inflated layout and clears it again, per the
 * ButterKnife Unbinder contract: construct once with the root view, then call unbind once when the
 * views go away.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.tianmayunxi.resources.R;

public class AllThemeFragment_ViewBinding implements Unbinder {
  private AllThemeFragment target;

  @UiThread
  public AllThemeFragment_ViewBinding(AllThemeFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllThemeFragment target = this.target;
    // Because target is nulled below, a second unbind call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
