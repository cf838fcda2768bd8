/*
 * Wires ApplyCouponCode's annotated fields to views under the activity window. Taps on the back
 * button and on the apply text both go to the single onViewClicked handler, which tells them apart
 * by view id. unbind clears the fields and both listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ApplyCouponCode_ViewBinding implements Unbinder {
  private ApplyCouponCode target;

  private View viewBtnBack;

  private View viewTxtApply;

  @UiThread
  public ApplyCouponCode_ViewBinding(ApplyCouponCode target) {
    // The activity form of the constructor uses the window's decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCouponCode_ViewBinding(final ApplyCouponCode target, View source) {
    this.target = target;

    View view;
    // Clickable views are also kept in their own fields, so unbind can remove their listeners
    // after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener ignores further taps that arrive right after the first, so one tap
    // does not finish or apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing view, or one of the wrong type, throws during binding instead of failing later.
    target.edtCouponCode = Utils.findRequiredViewAsType(source, R.id.edt_coupon_code, "field 'edtCouponCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'txtApply' and method 'onViewClicked'");
    target.txtApply = Utils.castView(view, R.id.txt_apply, "field 'txtApply'", TextView.class);
    viewTxtApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCouponCode target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.edtCouponCode = null;
    target.txtApply = null;
    target.recyclerCoupon = null;

    // Removing the listeners drops their references to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTxtApply.setOnClickListener(null);
    viewTxtApply = null;
  }
}
