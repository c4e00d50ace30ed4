/*
 * Looks up the views of an inflated TiDetailFragment layout and stores sixteen of them in the
 * fragment's fields. It also routes nine clickable views to the fragment's single onClick(View).
 * The constructor runs on the UI thread, with source as the inflated root, and keeps a reference
 * to each view it gives a listener. unbind() reverses both steps and may run only once per
 * binding.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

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
import com.system.tianmayunxi.resources.R;

public class TiDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind() sets it to null, and that is how a second unbind() is
   * detected.
   */
  private TiDetailFragment target;

  /**
   * Each of these nine fields holds a view that received a click listener, so that unbind() can
   * detach it later.
   */
  private View tvUpView;

  private View tvDyView;

  private View tvAddstarView;

  private View ivPlView;

  private View tvShareView;

  private View ivShareView;

  private View retCircleView;

  private View ivJfView;

  private View ivBackView;

  /**
   * Every lookup is required. ButterKnife's Utils throws when an id is missing from source or the
   * view is not of the stated class, and the description string names the field or method in that
   * error.
   */
  @UiThread
  public TiDetailFragment_ViewBinding(final TiDetailFragment target, View source) {
    this.target = target;

    // A scratch reference, reused for each view that gets a listener, whether or not it also fills
    // a field.
    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", SimpleDraweeView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.pl_mlist = Utils.findRequiredViewAsType(source, R.id.pl_mlist, "field 'pl_mlist'", RecyclerView.class);
    target.tv_artictitle = Utils.findRequiredViewAsType(source, R.id.tv_artictitle, "field 'tv_artictitle'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // The view is found untyped first, so the same instance can be cast for the field, kept for
    // unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onClick'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpView = view;
    // The debouncing listener drops further debounced clicks until a runnable it posts to the main
    // thread re-enables them. Each accepted click reaches target.onClick, which has to tell the
    // nine sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dy, "field 'tv_dy' and method 'onClick'");
    target.tv_dy = Utils.castView(view, R.id.tv_dy, "field 'tv_dy'", TextView.class);
    tvDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.tv_centertitle = Utils.findRequiredViewAsType(source, R.id.tv_centertitle, "field 'tv_centertitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addstar, "field 'tv_addstar' and method 'onClick'");
    target.tv_addstar = Utils.castView(view, R.id.tv_addstar, "field 'tv_addstar'", ImageView.class);
    tvAddstarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only trigger onClick. The fragment has no field for them, so no cast
    // is needed, and the reference is kept only for unbind().
    view = Utils.findRequiredView(source, R.id.iv_pl, "method 'onClick'");
    ivPlView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ret_circle, "method 'onClick'");
    retCircleView = view;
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
    TiDetailFragment target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call fails here
    // before it touches any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields no longer hold views from the released layout.
    target.head = null;
    target.iv_head = null;
    target.user_head = null;
    target.mlist = null;
    target.pl_mlist = null;
    target.tv_artictitle = null;
    target.tv_nickname = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_username = null;
    target.tv_up = null;
    target.tv_dy = null;
    target.tv_comments = null;
    target.titleBar = null;
    target.tv_centertitle = null;
    target.tv_addstar = null;

    // Each listener is an anonymous class that captures the fragment. Detaching it removes the
    // link from the view back to the fragment before this binding drops the view.
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDyView.setOnClickListener(null);
    tvDyView = null;
    tvAddstarView.setOnClickListener(null);
    tvAddstarView = null;
    ivPlView.setOnClickListener(null);
    ivPlView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    retCircleView.setOnClickListener(null);
    retCircleView = null;
    ivJfView.setOnClickListener(null);
    ivJfView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
