/*
 * Connects AddFoodLunchActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, add, close and order views to the activity's onViewClicked. The constructor
 * fills every field and installs the listeners. unbind reverses this once, nulling the fields and
 * detaching the listeners from the four clickable views it kept.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFoodLunchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private AddFoodLunchActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the next three fields.
   */
  private View btnBackView;

  private View imgAddOneView;

  private View imgCloseOneView;

  private View btnOrderView;

  @UiThread
  public AddFoodLunchActivity_ViewBinding(AddFoodLunchActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodLunchActivity_ViewBinding(final AddFoodLunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_one, "field 'imgAddOne' and method 'onViewClicked'");
    target.imgAddOne = Utils.castView(view, R.id.img_add_one, "field 'imgAddOne'", ImageView.class);
    imgAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_one, "field 'imgCloseOne' and method 'onViewClicked'");
    target.imgCloseOne = Utils.castView(view, R.id.img_close_one, "field 'imgCloseOne'", ImageView.class);
    imgCloseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFoodOne = Utils.findRequiredViewAsType(source, R.id.img_food_one, "field 'imgFoodOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", CircleImageView.class);
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txt_hotel_name, "field 'txtHotelName'", TextView.class);
    target.linearFood = Utils.findRequiredViewAsType(source, R.id.linear_food, "field 'linearFood'", LinearLayout.class);
    target.linearHotel = Utils.findRequiredViewAsType(source, R.id.linear_hotel, "field 'linearHotel'", LinearLayout.class);
    target.recyclerHotel = Utils.findRequiredViewAsType(source, R.id.recycler_hotel, "field 'recyclerHotel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFoodLunchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.imgAddOne = null;
    target.imgCloseOne = null;
    target.imgFoodOne = null;
    target.btnOrder = null;
    target.imgHotel = null;
    target.txtHotelName = null;
    target.linearFood = null;
    target.linearHotel = null;
    target.recyclerHotel = null;

    // Detaching the listeners drops their reference to the activity through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgAddOneView.setOnClickListener(null);
    imgAddOneView = null;
    imgCloseOneView.setOnClickListener(null);
    imgCloseOneView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
