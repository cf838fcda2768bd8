/*
 * Binds AddressListActivity's fields to its layout views and sends clicks on the back button,
 * profile image, payment button and add-address image to onViewClicked. The constructor resolves
 * every id under the given root and fails if any is missing. It keeps each clickable view in a
 * private field so unbind can remove its listener. unbind clears the activity's fields and these
 * references, and throws if it is called a second time.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f0801ad;

  private View view7f0801b2;

  private View view7f0801bc;

  private View view7f0800f7;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // imgBack is bound without a listener; only btnBack handles back clicks.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept so unbind can detach this listener after the activity's field is nulled.
    view7f0801ad = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleViewAddress, "field 'recycleViewAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearPayment = Utils.findRequiredViewAsType(source, R.id.linear_payment, "field 'linearPayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add_address, "field 'imgAddAddress' and method 'onViewClicked'");
    target.imgAddAddress = Utils.castView(view, R.id.img_add_address, "field 'imgAddAddress'", ImageView.class);
    view7f0800f7 = view;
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
    AddressListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.imgProfile = null;
    target.recycleViewAddress = null;
    target.btnPayment = null;
    target.linearPayment = null;
    target.imgAddAddress = null;

    // Detaching the listeners stops the views from keeping the activity alive after unbinding.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
  }
}
