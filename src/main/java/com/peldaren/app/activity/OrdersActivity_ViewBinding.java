/*
 * Connects OrdersActivity's fields to the views of its layout and routes the back arrow and both
 * tabs to onViewClicked. The constructor finds and casts each view, then keeps the three clickable
 * views for unbind. unbind must run at most once: it nulls the target's fields and removes the
 * listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

/**
 * Binds OrdersActivity's tabs and list; the back arrow and both tabs call onViewClicked.
 */
public class OrdersActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private OrdersActivity target;

  /**
   * The clickable views are kept so their listeners can be removed after the target's fields are
   * cleared.
   */
  private View viewBtnBackArrow;

  private View viewBtnPending;

  private View viewBtnDelivered;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // With only the activity given, the decor view is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    viewBtnBackArrow = view;
    // Debounced, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pending and delivered tabs share the same handler; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_pending, "field 'btnPending' and method 'onViewClicked'");
    target.btnPending = Utils.castView(view, R.id.btn_pending, "field 'btnPending'", Button.class);
    viewBtnPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delivered, "field 'btnDelivered' and method 'onViewClicked'");
    target.btnDelivered = Utils.castView(view, R.id.btn_delivered, "field 'btnDelivered'", Button.class);
    viewBtnDelivered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and the orders list only get a cast, with no listener attached.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.recyclerOrders = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'recyclerOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected with the activity.
    target.btnBackArrow = null;
    target.btnPending = null;
    target.btnDelivered = null;
    target.linear = null;
    target.recyclerOrders = null;

    // Each listener is detached before its reference is dropped.
    viewBtnBackArrow.setOnClickListener(null);
    viewBtnBackArrow = null;
    viewBtnPending.setOnClickListener(null);
    viewBtnPending = null;
    viewBtnDelivered.setOnClickListener(null);
    viewBtnDelivered = null;
  }
}
