/*
 * Looks up each view of the signup layout by id and stores it in the matching field of the
 * activity. For the seven clickable views it also attaches a debouncing listener that passes the
 * clicked view to the activity's onViewClicked. Those seven views are kept in this object's own
 * fields so that unbind can detach their listeners after the activity's fields are cleared. The
 * constructor must run after the activity's content view is set. unbind may be called once only,
 * and a second call throws IllegalStateException.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;
import com.peldaren.app.R;

/**
 * Binds SignupActivity's form, terms links and social buttons; every click goes to onViewClicked.
 */
public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SignupActivity target;

  /**
   * Views that carry listeners are held here, apart from the activity's typed fields, because
   * unbind nulls those fields before it detaches the listeners.
   */
  private View viewImgBack;

  private View viewImgFb;

  private View viewImgGoogle;

  private View viewBtnSignUp;

  private View viewTxtConditons;

  private View viewTxtPrivacypolicy;

  private View viewTxtTerms;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout, which must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string goes into its
    // message. The one view object then serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a rapid
    // double tap reaches onViewClicked once. The handler tells the seven views apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fb, "field 'imgFb' and method 'onViewClicked'");
    target.imgFb = Utils.castView(view, R.id.img_fb, "field 'imgFb'", ImageView.class);
    viewImgFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_google, "field 'imgGoogle' and method 'onViewClicked'");
    target.imgGoogle = Utils.castView(view, R.id.img_google, "field 'imgGoogle'", ImageView.class);
    viewImgGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs and the checkbox get no listener, so each is found and cast in a single
    // step.
    target.edtFsName = Utils.findRequiredViewAsType(source, R.id.edt_fs_name, "field 'edtFsName'", EditText.class);
    target.edtLsName = Utils.findRequiredViewAsType(source, R.id.edt_ls_name, "field 'edtLsName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPsw = Utils.findRequiredViewAsType(source, R.id.edt_confirm_psw, "field 'edtConfirmPsw'", EditText.class);
    target.check_trems = Utils.findRequiredViewAsType(source, R.id.check_terms, "field 'check_trems'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_conditons, "field 'txtConditons' and method 'onViewClicked'");
    target.txtConditons = Utils.castView(view, R.id.txt_conditons, "field 'txtConditons'", TextView.class);
    viewTxtConditons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacypolicy, "field 'txtPrivacypolicy' and method 'onViewClicked'");
    target.txtPrivacypolicy = Utils.castView(view, R.id.txt_privacypolicy, "field 'txtPrivacypolicy'", TextView.class);
    viewTxtPrivacypolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'txtTerms' and method 'onViewClicked'");
    target.txtTerms = Utils.castView(view, R.id.txt_terms, "field 'txtTerms'", TextView.class);
    viewTxtTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Facebook login button, the country code picker and termsLast are bound without click
    // listeners.
    target.loginButtonFb = Utils.findRequiredViewAsType(source, R.id.login_button_fb, "field 'loginButtonFb'", LoginButton.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.termsLast = Utils.findRequiredViewAsType(source, R.id.terms_last, "field 'termsLast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the views are
    // released. A null target means unbind already ran.
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field so the activity no longer holds views after unbinding.
    target.imgBack = null;
    target.imgFb = null;
    target.imgGoogle = null;
    target.edtFsName = null;
    target.edtLsName = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.edtPassword = null;
    target.edtConfirmPsw = null;
    target.check_trems = null;
    target.btnSignUp = null;
    target.txtConditons = null;
    target.txtPrivacypolicy = null;
    target.txtTerms = null;
    target.loginButtonFb = null;
    target.ccp = null;
    target.termsLast = null;

    // Detaches each listener, because each anonymous listener holds the activity and would
    // otherwise keep it reachable from its view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgFb.setOnClickListener(null);
    viewImgFb = null;
    viewImgGoogle.setOnClickListener(null);
    viewImgGoogle = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewTxtConditons.setOnClickListener(null);
    viewTxtConditons = null;
    viewTxtPrivacypolicy.setOnClickListener(null);
    viewTxtPrivacypolicy = null;
    viewTxtTerms.setOnClickListener(null);
    viewTxtTerms = null;
  }
}
