/*
 * Connects AddAddressActivity's fields to the views in its layout and sends clicks on the back and
 * save buttons to the activity's onViewClicked. The constructor looks up fourteen views under a
 * root view, casts each one to its field's type, and stores the two clickable views so unbind can
 * detach their listeners. The Places autocomplete fragment is not bound here; the activity finds
 * it itself. unbind runs once, nulling every bound field and both listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;
import com.hbb20.CountryCodePicker;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view7f0a00ba;

  private View view7f0a00c5;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view is the search root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // img_back is bound only as a field; no listener is attached, so closing the screen goes
    // through btn_back alone.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // A layout without btn_back makes this throw with the field and method named, so a mismatch
    // fails when binding happens.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // The view is stored so unbind can remove its listener, which keeps a reference to target.
    view7f0a00ba = view;
    // The debounced listener drops rapid repeats, so a double tap on save starts only one
    // validation and request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edt_firstname, "field 'edtFirstname'", EditText.class);
    target.edtLastname = Utils.findRequiredViewAsType(source, R.id.edt_lastname, "field 'edtLastname'", EditText.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edtAddress2'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
    target.edtLandmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edtLandmark'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edtAddress1'", EditText.class);
    // The country code picker is bound like a plain view; the activity sets its country from the
    // stored phone right after binding.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is copied and cleared first, so a second unbind throws before reaching the listener
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.btnSave = null;
    target.imgProfile = null;
    target.edtFirstname = null;
    target.edtLastname = null;
    target.edtAddress2 = null;
    target.edtState = null;
    target.edtCountry = null;
    target.edtLandmark = null;
    target.edtMobile = null;
    target.edtAddress1 = null;
    target.ccp = null;

    // Removing both listeners drops their references to the activity before the stored views are
    // cleared.
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
  }
}
