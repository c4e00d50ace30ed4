/*
 * Wires views from an inflated layout into fields of an IntegralFragment and routes clicks on five
 * of them to the fragment's single onClick method. The constructor looks up every view by id in
 * the given source view; each lookup goes through ButterKnife's required-view helpers, which throw
 * when a view is missing or of the wrong type. The clickable views are also kept in private fields
 * here so that unbind can detach their listeners. unbind undoes the wiring, and calling it a
 * second time throws.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.views.SwitchView;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

public class IntegralFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private IntegralFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's fields, so unbind can still reach
   * it to remove its listener after the fragment fields are nulled.
   */
  private View viewTvSign;

  private View viewTvAccount;

  private View viewTvLogin;

  private View viewTvUserinfo;

  /**
   * tv_signrule gets no fragment field, so this is its only stored reference.
   */
  private View viewTvSignrule;

  @UiThread
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_mypoint = Utils.findRequiredViewAsType(source, R.id.tv_mypoint, "field 'tv_mypoint'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView'", SwitchView.class);
    // The view is fetched untyped first and cast afterwards because the same reference serves both
    // as a typed fragment field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", RadiusTextView.class);
    viewTvSign = view;
    // The debouncing listener ignores a rapid repeat click, so one tap does not call onClick
    // twice; all five listeners call onClick, so it must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onClick'");
    target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", RadiusTextView.class);
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", RadiusTextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tv_userinfo' and method 'onClick'");
    target.tv_userinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tv_userinfo'", RadiusTextView.class);
    viewTvUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_theme = Utils.findRequiredViewAsType(source, R.id.re_theme, "field 're_theme'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Only a click listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_signrule, "method 'onClick'");
    viewTvSignrule = view;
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
    IntegralFragment target = this.target;
    // Guards against a second unbind, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.tv_mypoint = null;
    target.switchView = null;
    target.tv_sign = null;
    target.tv_account = null;
    target.tv_login = null;
    target.tv_userinfo = null;
    target.re_theme = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv3 = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbinding.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvUserinfo.setOnClickListener(null);
    viewTvUserinfo = null;
    viewTvSignrule.setOnClickListener(null);
    viewTvSignrule = null;
  }
}
