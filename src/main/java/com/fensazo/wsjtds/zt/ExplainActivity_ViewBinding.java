/*
 * Binds ExplainActivity's WebView, back icon and title fields to views under a root view, using
 * the window's decor view when no root is given. Lookups are required and fail with the named
 * field in ButterKnife's error. The back icon gets a debounced listener that calls onClick. unbind
 * clears fields and the listener and may run only once.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  /**
   * Held so unbind can detach the listener after the field is nulled.
   */
  private View titleLeftView;

  public ExplainActivity_ViewBinding(ExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplainActivity_ViewBinding(final ExplainActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onClick'");
    target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title_tetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tv_title_tetxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplainActivity target = this.target;
    // Guards against clearing twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.iv_title_left = null;
    target.tv_title_tetxt = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
