/*
 * Links OrderDetailActivity's annotated fields to the views with matching ids under a root view,
 * and wires the back, support and update views to call the activity's onViewClicked. The
 * one-argument constructor uses the activity's window decor view as the root. unbind reverses the
 * work by nulling every field and removing the three listeners. It can run only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The binding keeps the activity so that unbind can clear its fields. Setting this to null is
   * also the marker that the bindings are already cleared.
   */
  private OrderDetailActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View viewBtnBackArrow;
  private View viewImgSupport;
  private View viewBtnUpdate;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the id is missing.
    // castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    viewBtnBackArrow = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_support, "field 'imgSupport' and method 'onViewClicked'");
    target.imgSupport = Utils.castView(view, R.id.img_support, "field 'imgSupport'", ImageView.class);
    viewImgSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
    target.txtColorSize = Utils.findRequiredViewAsType(source, R.id.txt_color_size, "field 'txtColorSize'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtExpectedDelivery = Utils.findRequiredViewAsType(source, R.id.txt_expected_delivery, "field 'txtExpectedDelivery'", TextView.class);
    // The four connector views are bound as plain View, because only their background colour is
    // changed.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.imgTickOne = Utils.findRequiredViewAsType(source, R.id.img_tick_one, "field 'imgTickOne'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.imgTickTwo = Utils.findRequiredViewAsType(source, R.id.img_tick_two, "field 'imgTickTwo'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.imgTickThree = Utils.findRequiredViewAsType(source, R.id.img_tick_three, "field 'imgTickThree'", ImageView.class);
    target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.imgTickFour = Utils.findRequiredViewAsType(source, R.id.img_tick_four, "field 'imgTickFour'", ImageView.class);
    target.txtAddressOne = Utils.findRequiredViewAsType(source, R.id.txt_address_one, "field 'txtAddressOne'", TextView.class);
    target.txtAddressTwo = Utils.findRequiredViewAsType(source, R.id.txt_address_two, "field 'txtAddressTwo'", TextView.class);
    target.txtAddressThree = Utils.findRequiredViewAsType(source, R.id.txt_address_three, "field 'txtAddressThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtShippingCost = Utils.findRequiredViewAsType(source, R.id.txt_shipping_cost, "field 'txtShippingCost'", TextView.class);
    target.txtTotalCost = Utils.findRequiredViewAsType(source, R.id.txt_total_cost, "field 'txtTotalCost'", TextView.class);
    target.imgDeliveryProof = Utils.findRequiredViewAsType(source, R.id.img_delivery_proof, "field 'imgDeliveryProof'", ImageView.class);
    target.linearDeliveryProof = Utils.findRequiredViewAsType(source, R.id.linear_delivery_proof, "field 'linearDeliveryProof'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity even
    // while nulling.
    this.target = null;

    target.btnBackArrow = null;
    target.imgSupport = null;
    target.itemImage = null;
    target.txtOrderId = null;
    target.txtProductName = null;
    target.txtColorSize = null;
    target.txtQuantity = null;
    target.txtPrice = null;
    target.txtExpectedDelivery = null;
    target.viewOne = null;
    target.imgTickOne = null;
    target.viewTwo = null;
    target.imgTickTwo = null;
    target.viewThree = null;
    target.imgTickThree = null;
    target.viewFour = null;
    target.imgTickFour = null;
    target.txtAddressOne = null;
    target.txtAddressTwo = null;
    target.txtAddressThree = null;
    target.btnUpdate = null;
    target.txtShippingCost = null;
    target.txtTotalCost = null;
    target.imgDeliveryProof = null;
    target.linearDeliveryProof = null;

    // Each anonymous listener captures the activity. Removing the listeners stops these views from
    // keeping the activity reachable.
    viewBtnBackArrow.setOnClickListener(null);
    viewBtnBackArrow = null;
    viewImgSupport.setOnClickListener(null);
    viewImgSupport = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
