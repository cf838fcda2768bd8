/*
 * Connects PhotoAddressActivity's fields and its single click handler to views under a given root.
 * Three clickable views, the back arrow, the photo image and the next area, receive a
 * DebouncingOnClickListener that forwards to onViewClicked and are kept in view fields for unbind.
 * The three address EditTexts are found and cast with no listener. unbind clears the fields and
 * listeners and fails on a second call.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already unbound.
   */
  private PhotoAddressActivity target;

  /**
   * Stored only so unbind can clear the listener of this clickable view; the next two fields serve
   * the same role for their views.
   */
  private View view2131361914;

  private View view2131362182;

  private View view2131362434;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public PhotoAddressActivity_ViewBinding(PhotoAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAddressActivity_ViewBinding(final PhotoAddressActivity target, View source) {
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
    // The photo view is cast to CircleImageView, so a layout view of another type under img_photo
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", CircleImageView.class);
    view2131362182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields are bound without click handling and have no view fields to clear.
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edtAddress2'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called again after the first call has cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotoAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.imgPhoto = null;
    target.relativeNext = null;
    target.edtAddress2 = null;
    target.edtState = null;
    target.edtCountry = null;

    // Removing the listeners drops their captured reference to target from the views.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362182.setOnClickListener(null);
    view2131362182 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
