/*
 * Binds the fields of TrackOrderDetailsActivity to its layout views and sends taps on the back
 * arrow and the help button to the activity's onViewClicked. By default views are found from the
 * window's decor view, otherwise from a given root, and each must exist with the declared type.
 * unbind may run once: it nulls the seven fields and removes both listeners, and a second call
 * throws IllegalStateException.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class TrackOrderDetailsActivity_ViewBinding implements Unbinder {
  private TrackOrderDetailsActivity target;

  /**
   * Keeps the back-arrow view so its listener can be removed after the activity's field is
   * cleared.
   */
  private View view2131361914;

  /**
   * Keeps the help/track button view for the same listener removal in unbind.
   */
  private View view2131361906;

  @UiThread
  public TrackOrderDetailsActivity_ViewBinding(TrackOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackOrderDetailsActivity_ViewBinding(final TrackOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleFoodList = Utils.findRequiredViewAsType(source, R.id.recycleFoodList, "field 'recycleFoodList'", RecyclerView.class);
    // The listener is attached whatever the view's visibility; the activity hides this button
    // after binding, and a view set to GONE receives no taps.
    view = Utils.findRequiredView(source, R.id.bth_help_or_track, "field 'bthHelpOrTrack' and method 'onViewClicked'");
    target.bthHelpOrTrack = Utils.castView(view, R.id.bth_help_or_track, "field 'bthHelpOrTrack'", Button.class);
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFoodType = Utils.findRequiredViewAsType(source, R.id.txt_food_type, "field 'txtFoodType'", TextView.class);
    target.txtDeliveryTime = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time, "field 'txtDeliveryTime'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderDetailsActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of reaching the
    // references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.recycleFoodList = null;
    target.bthHelpOrTrack = null;
    target.txtFoodType = null;
    target.txtDeliveryTime = null;
    target.txtOrderStatus = null;
    target.txtAddress = null;

    // Listeners are removed through the saved references, because the activity's matching fields
    // were nulled just above.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
  }
}
