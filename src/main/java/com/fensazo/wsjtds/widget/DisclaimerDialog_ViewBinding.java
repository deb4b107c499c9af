/*
 * Wires the dialog's two buttons to DisclaimerDialog.onClick and removes that wiring on unbind.
 * Both listeners are ButterKnife debouncing listeners. The button views are kept here so unbind
 * can clear their listeners.
 */
package com.fensazo.wsjtds.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class DisclaimerDialog_ViewBinding implements Unbinder {
  private DisclaimerDialog target;

  private View tvCancelView;

  private View tvAgreeView;

  public DisclaimerDialog_ViewBinding(DisclaimerDialog target) {
    // Falls back to the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerDialog_ViewBinding(final DisclaimerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and names the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // A debouncing listener ignores further clicks on any bound view until a runnable it posts
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisclaimerDialog target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
