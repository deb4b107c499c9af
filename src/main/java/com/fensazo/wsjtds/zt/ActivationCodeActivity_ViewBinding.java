/*
 * Connects ActivationCodeActivity's annotated fields and click handler to views in its layout, and
 * reverses that on unbind. The constructor looks up each required id and casts it into the
 * matching activity field. For six of the views it also installs a debouncing listener that
 * forwards to onViewClicked; recyclerView only gets its field assigned. The clickable views are
 * also kept here, so unbind can detach their listeners after it clears the activity's fields.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ActivationCodeActivity target;

  private View ivDisView;

  private View wxKefuView;

  private View tvLoginTypeView;

  private View llViewMyActivationCodeView;

  private View wxPayView;

  private View zfbPayView;

  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The message names both the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_dis, "field 'ivDis' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView or a subclass of it.
    target.ivDis = Utils.castView(view, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    ivDisView = view;
    // A debouncing listener drops further clicks on any bound view until its posted re-enable
    // runnable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_kefu, "field 'wxKefu' and method 'onViewClicked'");
    target.wxKefu = Utils.castView(view, R.id.wx_kefu, "field 'wxKefu'", TextView.class);
    wxKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_my_activation_code, "field 'llViewMyActivationCode' and method 'onViewClicked'");
    target.llViewMyActivationCode = Utils.castView(view, R.id.ll_view_my_activation_code, "field 'llViewMyActivationCode'", LinearLayout.class);
    llViewMyActivationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView has no click handler, so it is found and cast in one step and is not kept for
    // unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay, "field 'wxPay' and method 'onViewClicked'");
    target.wxPay = Utils.castView(view, R.id.wx_pay, "field 'wxPay'", TextView.class);
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_pay, "field 'zfbPay' and method 'onViewClicked'");
    target.zfbPay = Utils.castView(view, R.id.zfb_pay, "field 'zfbPay'", TextView.class);
    zfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationCodeActivity target = this.target;
    // A second unbind throws rather than running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so after unbinding it no longer refers to these
    // views and any later read of them sees null.
    target.ivDis = null;
    target.wxKefu = null;
    target.tvLoginType = null;
    target.llViewMyActivationCode = null;
    target.recyclerView = null;
    target.wxPay = null;
    target.zfbPay = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    ivDisView.setOnClickListener(null);
    ivDisView = null;
    wxKefuView.setOnClickListener(null);
    wxKefuView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    llViewMyActivationCodeView.setOnClickListener(null);
    llViewMyActivationCodeView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
  }
}
