/*
 * Binds the views of a fragment's layout to that fragment's fields and routes five clickable views
 * to its onClick handler. The constructor looks each view up by ID in the given root view, casts
 * it where a typed field is needed, and stores it on the target. unbind reverses this by clearing
 * those fields and detaching the listeners. It is meant to run once, after the constructor; a
 * second call throws.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class PlAllFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind sets it to
   * null.
   */
  private PlAllFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners, including views the
   * fragment keeps no field for.
   */
  private View btnNextView;

  private View tvUpView;

  private View btnPlView;

  private View lyView;

  private View btnCopyView;

  @UiThread
  public PlAllFragment_ViewBinding(final PlAllFragment target, View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view type fails at once with an exception; the quoted text names the
    // field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Looked up once as a plain View, then cast for the field, so the same instance gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", RadiusTextView.class);
    btnNextView = view;
    // The debouncing listener drops a rapid repeat click, so onClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target method, so onClick must tell the views apart by the
        // View it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onClick'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_pop = Utils.findRequiredViewAsType(source, R.id.re_pop, "field 're_pop'", LinearLayout.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", RadiusEditText.class);
    target.pl_mlist = Utils.findRequiredViewAsType(source, R.id.pl_mlist, "field 'pl_mlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view and the two after it have no fragment field, so only this binding keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.btn_pl, "method 'onClick'");
    btnPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly, "method 'onClick'");
    lyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    btnCopyView = view;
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
    PlAllFragment target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind before any
    // state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.titleBar = null;
    target.iv_head = null;
    target.tv_theme = null;
    target.tv_title = null;
    target.tv_time = null;
    target.btn_next = null;
    target.tv_up = null;
    target.re_pop = null;
    target.ed_content = null;
    target.pl_mlist = null;
    target.refreshLayout = null;

    // Removing the listeners cuts the link from each view back to the target through the anonymous
    // listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    btnPlView.setOnClickListener(null);
    btnPlView = null;
    lyView.setOnClickListener(null);
    lyView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
