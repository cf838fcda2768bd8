/*
 * Connects MobileVerificationActivity's fields to the views of its layout and sends the clicks of
 * five views to the activity's onViewClicked. The constructor finds each view by id, casts it to
 * the field's type and stores it in the target. Clickable views are also kept in this class so
 * that unbind can remove their listeners. unbind may run only once: it clears the target's fields
 * and these listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.peldaren.app.R;

/**
 * Binds MobileVerificationActivity's OTP digits and mobile update views; clicks go to onViewClicked.
 */
public class MobileVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what the second-unbind check tests.
   */
  private MobileVerificationActivity target;

  /**
   * The click-bound views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewImgBack;

  private View viewBtnSubmit;

  private View viewTxtUpdateMobile;

  private View viewTxtResendOtp;

  private View viewImgNext;

  @UiThread
  public MobileVerificationActivity_ViewBinding(MobileVerificationActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread posts again, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only found and cast, and no reference to them is kept
    // here.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearMobileUpdate = Utils.findRequiredViewAsType(source, R.id.linear_mobile_update, "field 'linearMobileUpdate'", LinearLayout.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txtMobileNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_update_mobile, "field 'txtUpdateMobile' and method 'onViewClicked'");
    target.txtUpdateMobile = Utils.castView(view, R.id.txt_update_mobile, "field 'txtUpdateMobile'", TextView.class);
    viewTxtUpdateMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearMobile = Utils.findRequiredViewAsType(source, R.id.linear_mobile, "field 'linearMobile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_resend_otp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txt_resend_otp, "field 'txtResendOtp'", TextView.class);
    viewTxtResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four single-digit OTP boxes, bound in order one to four.
    target.edtOne = Utils.findRequiredViewAsType(source, R.id.edt_one, "field 'edtOne'", EditText.class);
    target.edtTwo = Utils.findRequiredViewAsType(source, R.id.edt_two, "field 'edtTwo'", EditText.class);
    target.edtThree = Utils.findRequiredViewAsType(source, R.id.edt_three, "field 'edtThree'", EditText.class);
    target.edtFour = Utils.findRequiredViewAsType(source, R.id.edt_four, "field 'edtFour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // The country code picker is bound through the library's own view class.
    target.CCP_picker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'CCP_picker'", CountryCodePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileVerificationActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases the views when the activity goes away.
    target.imgBack = null;
    target.edtMobile = null;
    target.btnSubmit = null;
    target.linearMobileUpdate = null;
    target.txtMobileNo = null;
    target.txtUpdateMobile = null;
    target.linearMobile = null;
    target.txtResendOtp = null;
    target.edtOne = null;
    target.edtTwo = null;
    target.edtThree = null;
    target.edtFour = null;
    target.imgNext = null;
    target.linearBack = null;
    target.CCP_picker = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the target through the callback.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTxtUpdateMobile.setOnClickListener(null);
    viewTxtUpdateMobile = null;
    viewTxtResendOtp.setOnClickListener(null);
    viewTxtResendOtp = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
  }
}
