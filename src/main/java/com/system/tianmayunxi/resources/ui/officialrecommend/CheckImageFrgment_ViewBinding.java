/*
 * Binds the views of a CheckImageFrgment layout to the fragment's fields and routes its clicks.
 * The constructor looks up each view by id in the source view and stores it on the fragment. It
 * gives eight clickable views a debouncing listener, and every one of those listeners calls the
 * same target.onClick, so that method must tell clicks apart by the view it receives. unbind
 * reverses this once: it clears the fragment fields, then detaches and drops each listener.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.resources.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class CheckImageFrgment_ViewBinding implements Unbinder {

  /**
   * Holds the bound fragment until unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private CheckImageFrgment target;

  /**
   * Kept only so unbind can detach the click listeners, including those on views that have no
   * field on the fragment.
   */
  private View tvDyView;
  private View tvAddstarView;
  private View ivPlView;
  private View ivMoreView;
  private View ivJfView;
  private View tvContentView;
  private View tvShareView;
  private View ivBackView;

  @UiThread
  public CheckImageFrgment_ViewBinding(final CheckImageFrgment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view is not of the given
    // class, and the description string names the field in that error.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    // tv_dy is both a fragment field and a click source, so it is found once, cast for the field,
    // and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_dy, "field 'tv_dy' and method 'onClick'");
    target.tv_dy = Utils.castView(view, R.id.tv_dy, "field 'tv_dy'", TextView.class);
    tvDyView = view;
    // The debouncing listener suppresses rapid repeated clicks before delegating, and the
    // anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addstar, "field 'tv_addstar' and method 'onClick'");
    target.tv_addstar = Utils.castView(view, R.id.tv_addstar, "field 'tv_addstar'", ImageView.class);
    tvAddstarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_pl is only a click source, so it gets no fragment field and is held only in ivPlView.
    view = Utils.findRequiredView(source, R.id.iv_pl, "method 'onClick'");
    ivPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jf, "method 'onClick'");
    ivJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    CheckImageFrgment target = this.target;
    // A second call to unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
    target.head = null;
    target.tv_title = null;
    target.tv_indicator = null;
    target.tv_dy = null;
    target.iv_content = null;
    target.titleBar = null;
    target.tv_addstar = null;

    // Removing each listener drops the anonymous listener and the fragment reference it captured.
    tvDyView.setOnClickListener(null);
    tvDyView = null;
    tvAddstarView.setOnClickListener(null);
    tvAddstarView = null;
    ivPlView.setOnClickListener(null);
    ivPlView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivJfView.setOnClickListener(null);
    ivJfView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
