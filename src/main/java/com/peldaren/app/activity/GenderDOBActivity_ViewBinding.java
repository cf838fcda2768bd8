/*
 * Wires GenderDOBActivity's views to its fields and click handler using ButterKnife's helpers. The
 * constructor finds each view in the source view, casts it to the field's type and stores it on
 * the target. For the six clickable views, it also keeps the view in its own field and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by clearing the
 * target's fields and each click listener.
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

import com.peldaren.app.R;

public class GenderDOBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private GenderDOBActivity target;

  /**
   * Each of these six fields holds a clickable view so unbind can remove its listener.
   */
  private View view2131361914;

  private View view2131362173;

  private View view2131362160;

  private View view2131362156;

  private View view2131362258;

  private View view2131362434;

  @UiThread
  public GenderDOBActivity_ViewBinding(GenderDOBActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderDOBActivity_ViewBinding(final GenderDOBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, which
    // guards against rapid double taps. It then forwards the accepted click to the activity's
    // single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_male, "field 'imgMale' and method 'onViewClicked'");
    target.imgMale = Utils.castView(view, R.id.img_male, "field 'imgMale'", ImageView.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_female, "field 'imgFemale' and method 'onViewClicked'");
    target.imgFemale = Utils.castView(view, R.id.img_female, "field 'imgFemale'", ImageView.class);
    view2131362160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dob, "field 'imgDob' and method 'onViewClicked'");
    target.imgDob = Utils.castView(view, R.id.img_dob, "field 'imgDob'", ImageView.class);
    view2131362156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dob, "field 'linearDob' and method 'onViewClicked'");
    target.linearDob = Utils.castView(view, R.id.linear_dob, "field 'linearDob'", LinearLayout.class);
    view2131362258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtNext and edtDob are bound without listeners, so no view field is kept for them.
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeGo' and method 'onViewClicked'");
    target.relativeGo = Utils.castView(view, R.id.relative_next, "field 'relativeGo'", RelativeLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edtDob'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderDOBActivity target = this.target;
    // A second call to unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.btnBackArrow = null;
    target.imgMale = null;
    target.imgFemale = null;
    target.imgDob = null;
    target.linearDob = null;
    target.txtNext = null;
    target.relativeGo = null;
    target.edtDob = null;

    // Removing the listeners drops each view's reference back to the target through its anonymous
    // listener.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362160.setOnClickListener(null);
    view2131362160 = null;
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
