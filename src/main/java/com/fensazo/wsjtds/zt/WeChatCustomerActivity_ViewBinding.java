/*
 * Binds the views of WeChatCustomerActivity. The constructor looks up each bound id in the source
 * view and stores the view in the activity's fields. It also wires mClTop's clicks to
 * target.onClick through a debouncing listener. unbind reverses this by clearing the fields and
 * the listener, and it can succeed only once.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WeChatCustomerActivity_ViewBinding implements Unbinder {
  private WeChatCustomerActivity target;

  private View mClTopView;

  public WeChatCustomerActivity_ViewBinding(WeChatCustomerActivity target) {
    // With no source given, the activity's decor view is used, so the lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatCustomerActivity_ViewBinding(final WeChatCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWeCHarCustomer = Utils.findRequiredViewAsType(source, R.id.tv_weCHar_customer, "field 'mTvWeCHarCustomer'", TextView.class);
    // The view is also kept in mClTopView so unbind can still remove its listener after the target
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.mClTop, "field 'mClTop' and method 'onClick'");
    target.mClTop = Utils.castView(view, R.id.mClTop, "field 'mClTop'", LinearLayout.class);
    mClTopView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_tetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tv_title_tetxt'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeChatCustomerActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeCHarCustomer = null;
    target.mClTop = null;
    target.iv_title_left = null;
    target.tv_title_tetxt = null;
    target.iv_qrcode = null;

    mClTopView.setOnClickListener(null);
    mClTopView = null;
  }
}
