/*
 * Connects OrderDeatailMainActivity's @BindView fields to views found under a root view, and
 * routes clicks on the back arrow and the support icon to its onViewClicked. unbind reverses all
 * of it. The one-argument constructor uses the activity's window decor view, which is what
 * ButterKnife.bind(this) in onCreate relies on. Every lookup is required, so a missing id or a
 * wrong view class throws IllegalStateException during onCreate.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class OrderDeatailMainActivity_ViewBinding implements Unbinder {
  private OrderDeatailMainActivity target;

  /**
   * The two views given click listeners, kept so unbind can detach those listeners after it has
   * nulled the activity's fields.
   */
  private View view7f08008e;

  private View view7f0800e3;

  @UiThread
  public OrderDeatailMainActivity_ViewBinding(OrderDeatailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeatailMainActivity_ViewBinding(final OrderDeatailMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View, so the one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    view7f08008e = view;
    // Debounced so that rapid repeat taps reach the activity only once; onViewClicked switches on
    // the view id and calls finish() for this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtShippingCost = Utils.findRequiredViewAsType(source, R.id.txt_shipping_cost, "field 'txtShippingCost'", TextView.class);
    target.txtTotalCost = Utils.findRequiredViewAsType(source, R.id.txt_total_cost, "field 'txtTotalCost'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
    target.txtAddressOne = Utils.findRequiredViewAsType(source, R.id.txt_address_one, "field 'txtAddressOne'", TextView.class);
    target.txtAddressTwo = Utils.findRequiredViewAsType(source, R.id.txt_address_two, "field 'txtAddressTwo'", TextView.class);
    target.txtAddressThree = Utils.findRequiredViewAsType(source, R.id.txt_address_three, "field 'txtAddressThree'", TextView.class);
    target.recyclerProducts = Utils.findRequiredViewAsType(source, R.id.recycler_products, "field 'recyclerProducts'", RecyclerView.class);
    target.txtCouponAmt = Utils.findRequiredViewAsType(source, R.id.txt_coupon_amt, "field 'txtCouponAmt'", TextView.class);
    target.linearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
    // Taps on this view make onViewClicked start HelpActivity for the order being shown.
    view = Utils.findRequiredView(source, R.id.img_support, "field 'imgSupport' and method 'onViewClicked'");
    target.imgSupport = Utils.castView(view, R.id.img_support, "field 'imgSupport'", ImageView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    OrderDeatailMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity must not use them
    // once unbound.
    target.btnBackArrow = null;
    target.txtOrderId = null;
    target.txtPrice = null;
    target.txtShippingCost = null;
    target.txtTotalCost = null;
    target.txtOrderDate = null;
    target.txtAddressOne = null;
    target.txtAddressTwo = null;
    target.txtAddressThree = null;
    target.recyclerProducts = null;
    target.txtCouponAmt = null;
    target.linearCoupon = null;
    target.imgSupport = null;

    // Detaching the listeners frees the anonymous listener objects, each of which holds the
    // activity.
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
