/*
 * Binds CartListActivity's eight annotated fields to its layout and sends clicks on btn_back and
 * relative_next to onViewClicked. unbind reverses both steps. img_back is bound as a field only
 * and gets no listener from here, so a tap on the arrow image by itself does nothing.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class CartListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and a second unbind then throws.
   */
  private CartListActivity target;

  /**
   * The two Bound fields keep the clickable views, so unbind can clear their listeners after the
   * activity's fields are nulled.
   */
  private View btnBackBound;

  private View relativeNextBound;

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target) {
    // Uses the decor view as the root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListActivity_ViewBinding(final CartListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up with its type in one step, because no listener is attached to this view.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recycleViewCart = Utils.findRequiredViewAsType(source, R.id.recycleViewCart, "field 'recycleViewCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    // Bound as a Button even though the id says relative. castView throws IllegalStateException if
    // the layout uses a different view type.
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", Button.class);
    relativeNextBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProductCost = Utils.findRequiredViewAsType(source, R.id.txt_product_cost, "field 'txtProductCost'", TextView.class);
    target.txtShippingCost = Utils.findRequiredViewAsType(source, R.id.txt_shipping_cost, "field 'txtShippingCost'", TextView.class);
    target.txtTotalCost = Utils.findRequiredViewAsType(source, R.id.txt_total_cost, "field 'txtTotalCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.recycleViewCart = null;
    target.relativeNext = null;
    target.txtProductCost = null;
    target.txtShippingCost = null;
    target.txtTotalCost = null;

    // Removing the listeners releases the anonymous classes that captured the activity.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    relativeNextBound.setOnClickListener(null);
    relativeNextBound = null;
  }
}
