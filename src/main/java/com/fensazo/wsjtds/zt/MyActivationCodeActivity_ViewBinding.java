/*
 * ButterKnife binding for MyActivationCodeActivity. The constructor looks up each required view
 * under the source view and casts it into the activity's field. For the five clickable views it
 * also installs a debouncing listener that forwards to onViewClicked, and keeps those views in
 * fields so unbind can detach them. unbind nulls the activity's view fields and removes the
 * listeners; it works once, and a second call throws IllegalStateException.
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

public class MyActivationCodeActivity_ViewBinding implements Unbinder {
  private MyActivationCodeActivity target;

  private View view7f090258;

  private View view7f0905e5;

  private View view7f0906f7;

  private View view7f0906fb;

  private View view7f090626;

  public MyActivationCodeActivity_ViewBinding(MyActivationCodeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivationCodeActivity_ViewBinding(final MyActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout. The
    // description names both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_dis, "field 'ivDis' and method 'onViewClicked'");
    target.ivDis = Utils.castView(view, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    view7f090258 = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explanation, "field 'tvExplanation' and method 'onViewClicked'");
    target.tvExplanation = Utils.castView(view, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    view7f090626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unused, "field 'tvUnused' and method 'onViewClicked'");
    target.tvUnused = Utils.castView(view, R.id.tv_unused, "field 'tvUnused'", TextView.class);
    view7f0906f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onViewClicked'");
    target.tvUsed = Utils.castView(view, R.id.tv_used, "field 'tvUsed'", TextView.class);
    view7f0906fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are fetched and cast in one step and are not kept in a listener
    // field.
    target.rvUnused = Utils.findRequiredViewAsType(source, R.id.rv_unused, "field 'rvUnused'", RecyclerView.class);
    target.rvMyActiationCode = Utils.findRequiredViewAsType(source, R.id.rv_my_actiation_code, "field 'rvMyActiationCode'", RecyclerView.class);
    target.llActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_activation_code, "field 'llActivationCode'", LinearLayout.class);
    target.tvNoJhm = Utils.findRequiredViewAsType(source, R.id.tv_no_jhm, "field 'tvNoJhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyActivationCodeActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.tvExplanation = null;
    target.tvUnused = null;
    target.tvUsed = null;
    target.rvUnused = null;
    target.rvMyActiationCode = null;
    target.llActivationCode = null;
    target.tvNoJhm = null;
    target.tvBuyNow = null;
    target.llNoActivationCode = null;

    // Detaching each listener removes the anonymous class's hold on target, which it captured in
    // the constructor.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090626.setOnClickListener(null);
    view7f090626 = null;
    view7f0906f7.setOnClickListener(null);
    view7f0906f7 = null;
    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
  }
}
