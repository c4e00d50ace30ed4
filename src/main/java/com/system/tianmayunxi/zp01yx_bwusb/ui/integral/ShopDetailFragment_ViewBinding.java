/*
 * Binds a detail fragment's title bar, banner, web view and two text views from its root view, and
 * sends clicks on a next view to the fragment's onClick. That view is kept so unbind can detach
 * its listener, and unbind may run only once.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;
import com.youth.banner.Banner;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  private ShopDetailFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View tvNext;

  @UiThread
  public ShopDetailFragment_ViewBinding(final ShopDetailFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", Banner.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", WebView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", RadiusTextView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    View view;
    // Found without a cast since only its click listener is needed; the text names the bound
    // method in the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNext = view;
    // The debouncing listener ignores further taps that arrive in quick succession after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.convenientBanner = null;
    target.mlist = null;
    target.tv_account = null;
    target.tv_shopname = null;

    // Detaching the listener keeps the view from holding the anonymous listener, which refers to
    // the fragment, after unbind.
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
