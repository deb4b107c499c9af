/*
 * Binds EnterTheActivationCodeActivity's view fields and click handler to views under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup is required: the description string names the field and method reported in
 * ButterKnife's error when the id is absent. Both clickable views forward to the same
 * onViewClicked, which tells them apart by id. unbind nulls the fields and detaches the listeners,
 * and may run only once per binding.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class EnterTheActivationCodeActivity_ViewBinding implements Unbinder {
  private EnterTheActivationCodeActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's field has been nulled.
   */
  private View ivDisView;

  private View tvConfirmView;

  public EnterTheActivationCodeActivity_ViewBinding(EnterTheActivationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterTheActivationCodeActivity_ViewBinding(final EnterTheActivationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dis, "field 'ivDis' and method 'onViewClicked'");
    target.ivDis = Utils.castView(view, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    ivDisView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding, so a double tap
    // on confirm does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.etEnterActivationCode = Utils.findRequiredViewAsType(source, R.id.et_enter_activation_code, "field 'etEnterActivationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterTheActivationCodeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.rlTop = null;
    target.etEnterActivationCode = null;
    target.tvConfirm = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    ivDisView.setOnClickListener(null);
    ivDisView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
