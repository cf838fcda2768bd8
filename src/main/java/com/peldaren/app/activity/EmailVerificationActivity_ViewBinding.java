/*
 * Binds the email verification screen's views onto fields of an EmailVerificationActivity, wires
 * four of them to its onViewClicked method, and undoes all of it in unbind. The constructor looks
 * up each view by id under a source view, casts it to the field's type and assigns it. For each
 * clickable view it also keeps the view in a private field so that unbind can later detach the
 * listener. Construction must happen after the activity's content view is set, and unbind may run
 * only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class EmailVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EmailVerificationActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three view fields
   * below serve the same purpose for their own views.
   */
  private View view2131362176;

  private View view2131362657;

  private View view2131362663;

  private View view2131362139;

  @UiThread
  public EmailVerificationActivity_ViewBinding(EmailVerificationActivity target) {
    // The decor view is the window's root, so every view inflated by setContentView is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerificationActivity_ViewBinding(final EmailVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtOne = Utils.findRequiredViewAsType(source, R.id.edt_one, "field 'edtOne'", EditText.class);
    target.edtTwo = Utils.findRequiredViewAsType(source, R.id.edt_two, "field 'edtTwo'", EditText.class);
    target.edtThree = Utils.findRequiredViewAsType(source, R.id.edt_three, "field 'edtThree'", EditText.class);
    target.edtFour = Utils.findRequiredViewAsType(source, R.id.edt_four, "field 'edtFour'", EditText.class);
    // findRequiredView throws IllegalStateException naming the given description if the id is
    // absent, so a layout missing any of these views fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131362176 = view;
    // All four clickable views share the single onViewClicked handler, which receives the clicked
    // view and can tell them apart by its id; the debouncing listener drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_resend_otp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txt_resend_otp, "field 'txtResendOtp'", TextView.class);
    view2131362657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skipnow, "field 'txtSkipnow' and method 'onViewClicked'");
    target.txtSkipnow = Utils.castView(view, R.id.txt_skipnow, "field 'txtSkipnow'", TextView.class);
    view2131362663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtEmailId = Utils.findRequiredViewAsType(source, R.id.txt_email_id, "field 'txtEmailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailVerificationActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOne = null;
    target.edtTwo = null;
    target.edtThree = null;
    target.edtFour = null;
    target.imgNext = null;
    target.txtResendOtp = null;
    target.txtSkipnow = null;
    target.txtEmailId = null;
    target.imgBack = null;
    target.linearBack = null;

    // Detaching the listeners matters because each anonymous listener captures target, so a view
    // outliving this binding would otherwise keep the activity reachable.
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131362663.setOnClickListener(null);
    view2131362663 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
  }
}
