/*
 * Binds the views of a ProfileActivity layout into that activity's fields and routes clicks on
 * twelve of them to one onViewClicked method. The constructor walks the layout in a fixed order.
 * Plain views are found and cast straight into fields. Clickable ones are fetched as View, cast
 * into the field, kept in a private field and given a debouncing listener. unbind nulls all
 * twenty-six activity fields and then detaches the twelve listeners through the kept references,
 * so the constructor must run before unbind, and unbind only once.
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
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws instead of touching the cleared
   * fields.
   */
  private ProfileActivity target;

  /**
   * Twelve private View fields from here down each keep one clickable view, so unbind can remove
   * its listener after the activity's own field is nulled.
   */
  private View view2131361914;

  private View view2131362339;

  private View view2131361886;

  private View view2131362473;

  private View view2131361996;

  private View view2131362299;

  private View view2131362157;

  private View view2131362143;

  private View view2131362494;

  private View view2131362587;

  private View view2131362642;

  private View view2131362706;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException with the quoted field text. Lookups that finished before a throw keep
    // their fields set and listeners attached, since nothing here undoes them.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    view2131361914 = view;
    // All twelve listeners call the same onViewClicked with the clicked view, so that method must
    // branch on the view or its id. The debouncing base class drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows such as orders, addressbook, settings, contact and logout are bound as LinearLayout, so
    // the whole row, not only a child, receives the click.
    view = Utils.findRequiredView(source, R.id.orders, "field 'orders' and method 'onViewClicked'");
    target.orders = Utils.castView(view, R.id.orders, "field 'orders'", LinearLayout.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressbook, "field 'addressbook' and method 'onViewClicked'");
    target.addressbook = Utils.castView(view, R.id.addressbook, "field 'addressbook'", LinearLayout.class);
    view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onViewClicked'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", LinearLayout.class);
    view2131362473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", LinearLayout.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields that take no click get only a typed lookup and no kept reference, because unbind
    // has no listener to remove from them.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // imgEdit and, below, imgCamera are clickable images, while imgProfile between them is display
    // only and is bound as CircleImageView.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_new_program, "field 'startNewProgram' and method 'onViewClicked'");
    target.startNewProgram = Utils.castView(view, R.id.start_new_program, "field 'startNewProgram'", LinearLayout.class);
    view2131362494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Bound as a LinearLayout, so the field in the activity must have that type or the cast check
    // throws here.
    target.txtPasswordChanges = Utils.findRequiredViewAsType(source, R.id.txt_password_changes, "field 'txtPasswordChanges'", LinearLayout.class);
    // txtEmail and txtPhone are TextViews that also take clicks, unlike the EditText fields next
    // to them.
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'txtEmail' and method 'onViewClicked'");
    target.txtEmail = Utils.castView(view, R.id.txt_email, "field 'txtEmail'", TextView.class);
    view2131362587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linearEmail, "field 'linearEmail'", LinearLayout.class);
    // Bound as the CountryCodePicker type from its library, matching the view declared under this
    // id in the layout.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view2131362642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    // edtId is bound as a TextView even though the fields around it are EditTexts, so the activity
    // field must be declared as TextView or a supertype.
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", TextView.class);
    target.verifyText = Utils.findRequiredViewAsType(source, R.id.verify_text, "field 'verifyText'", TextView.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.linearLocation = Utils.findRequiredViewAsType(source, R.id.linear_location, "field 'linearLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_program, "field 'updateProgram' and method 'onViewClicked'");
    target.updateProgram = Utils.castView(view, R.id.update_program, "field 'updateProgram'", LinearLayout.class);
    view2131362706 = view;
    // Last of the twelve listeners; updateProgram joins startNewProgram as the second program row
    // that routes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the instance counts as unbound even if a later
    // step throws.
    this.target = null;

    // All twenty-six fields set by the constructor are nulled, clickable and plain alike, so the
    // activity drops its view references.
    target.btnBackArrow = null;
    target.orders = null;
    target.addressbook = null;
    target.settings = null;
    target.contact = null;
    target.logout = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.imgEdit = null;
    target.imgProfile = null;
    target.imgCamera = null;
    target.startNewProgram = null;
    target.edtPassword = null;
    target.txtPasswordChanges = null;
    target.txtEmail = null;
    target.linearEmail = null;
    target.ccp = null;
    target.edtPhone = null;
    target.txtPhone = null;
    target.linearPhone = null;
    target.edtId = null;
    target.verifyText = null;
    target.edtLocation = null;
    target.linearLocation = null;
    target.updateProgram = null;

    // Each kept view loses its listener and is then released. This relies on the constructor
    // having finished, since a reference set to nothing would throw here.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131362157.setOnClickListener(null);
    view2131362157 = null;
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362494.setOnClickListener(null);
    view2131362494 = null;
    view2131362587.setOnClickListener(null);
    view2131362587 = null;
    view2131362642.setOnClickListener(null);
    view2131362642 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
  }
}
