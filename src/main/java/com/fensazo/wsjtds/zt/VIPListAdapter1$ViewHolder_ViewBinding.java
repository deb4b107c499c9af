/*
 * Binds the views of one goods row to VIPListAdapter1.ViewHolder and releases them again, in the
 * Butterknife binding pattern. The constructor looks up each view by id in source and stores it in
 * the holder; the quoted field name goes into the error text. unbind clears every one of those
 * fields and drops the holder, so it can succeed only once.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Finds the goods row's views for VIPListAdapter1.ViewHolder. A missing or mistyped view throws.
 */
public class VIPListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to tell a second call from the first.
   */
  private VIPListAdapter1.ViewHolder target;

  public VIPListAdapter1$ViewHolder_ViewBinding(VIPListAdapter1.ViewHolder target, View source) {
    this.target = target;

    // Only this lookup is untyped, so viewTopline stays a plain View; every other lookup is
    // checked against the class it is given.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
    target.wxKaitong = Utils.findRequiredViewAsType(source, R.id.wx_bt_kaitong, "field 'wxKaitong'", TextView.class);
    target.wxZhifu = Utils.findRequiredViewAsType(source, R.id.wx_zhifu, "field 'wxZhifu'", LinearLayout.class);
    target.zfbZhifu = Utils.findRequiredViewAsType(source, R.id.zfb_zhifu, "field 'zfbZhifu'", LinearLayout.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", LinearLayout.class);
    target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
    target.wxPricess = Utils.findRequiredViewAsType(source, R.id.wx_pricess, "field 'wxPricess'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPListAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopline = null;
    target.tvGdName = null;
    target.wxKaitong = null;
    target.wxZhifu = null;
    target.zfbZhifu = null;
    target.clAllview = null;
    target.tvPricess = null;
    target.wxPricess = null;
  }
}
