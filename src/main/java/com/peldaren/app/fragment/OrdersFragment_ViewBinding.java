/*
 * Binds OrdersFragment's six annotated views and routes its three clickable ids to onViewClicked.
 * The constructor looks up each id, checks the view's type and stores it in the fragment. It
 * installs a debouncing listener on each clickable view and keeps that view for later. unbind
 * nulls the six fields and removes the three listeners, and throws if called twice.
 */
package com.peldaren.app.fragment;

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

public class OrdersFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private OrdersFragment target;

  private View btnPendingClick;
  private View btnDeliveredClick;
  private View btnBackArrowClick;

  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws at bind time, with the quoted field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_pending, "field 'btnPending' and method 'onViewClicked'");
    target.btnPending = Utils.castView(view, R.id.btn_pending, "field 'btnPending'", Button.class);
    btnPendingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delivered, "field 'btnDelivered' and method 'onViewClicked'");
    target.btnDelivered = Utils.castView(view, R.id.btn_delivered, "field 'btnDelivered'", Button.class);
    btnDeliveredClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.recyclerOrders = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'recyclerOrders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    btnBackArrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // Stops a repeated unbind before it reaches the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPending = null;
    target.btnDelivered = null;
    target.linear = null;
    target.recyclerOrders = null;
    target.btnBackArrow = null;
    target.linearHeader = null;

    // Listeners are removed through the kept views, since the fragment's fields were nulled just
    // above.
    btnPendingClick.setOnClickListener(null);
    btnPendingClick = null;
    btnDeliveredClick.setOnClickListener(null);
    btnDeliveredClick = null;
    btnBackArrowClick.setOnClickListener(null);
    btnBackArrowClick = null;
  }
}
