/*
 * Connects PersonDetailsActivity's @BindView fields and its single click handler to views under a
 * given root. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor looks up each id, assigns the cast view to the matching target field,
 * and for the eight clickable views installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Each clickable view is also kept in its own field so unbind can remove its
 * listener. unbind clears the target's fields and those listeners and may be called only once per
 * binding.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class PersonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private PersonDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the btn_back_arrow view; each of the seven
   * view fields below serves the same role for its own clickable view.
   */
  private View view2131361914;

  private View view2131362434;

  private View view2131361938;

  private View view2131361939;

  private View view2131361955;

  private View view2131361956;

  private View view2131361953;

  private View view2131361954;

  /**
   * Binds against the whole window, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public PersonDetailsActivity_ViewBinding(PersonDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailsActivity_ViewBinding(final PersonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // The debouncing listener suppresses a rapid repeat click, and every clickable view calls the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and get no listener and no view
    // field here.
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtTall = Utils.findRequiredViewAsType(source, R.id.edt_tall, "field 'edtTall'", EditText.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    // The next area is bound the same way as the buttons, so its taps reach the relative_next case
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six unit buttons follow; each stores its view for unbind and forwards clicks to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.btn_one_cm, "field 'btnOneCm' and method 'onViewClicked'");
    target.btnOneCm = Utils.castView(view, R.id.btn_one_cm, "field 'btnOneCm'", Button.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_ft, "field 'btnOneFt' and method 'onViewClicked'");
    target.btnOneFt = Utils.castView(view, R.id.btn_one_ft, "field 'btnOneFt'", Button.class);
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_kg, "field 'btnTwoKg' and method 'onViewClicked'");
    target.btnTwoKg = Utils.castView(view, R.id.btn_two_kg, "field 'btnTwoKg'", Button.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_lb, "field 'btnTwoLb' and method 'onViewClicked'");
    target.btnTwoLb = Utils.castView(view, R.id.btn_two_lb, "field 'btnTwoLb'", Button.class);
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_kg, "field 'btnThreeKg' and method 'onViewClicked'");
    target.btnThreeKg = Utils.castView(view, R.id.btn_three_kg, "field 'btnThreeKg'", Button.class);
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_lb, "field 'btnThreeLb' and method 'onViewClicked'");
    target.btnThreeLb = Utils.castView(view, R.id.btn_three_lb, "field 'btnThreeLb'", Button.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the null check above.
    this.target = null;

    // Nulling the target's fields drops its references to the bound views.
    target.btnBackArrow = null;
    target.edtHeight = null;
    target.edtWeight = null;
    target.edtTall = null;
    target.txtNext = null;
    target.relativeNext = null;
    target.btnOneCm = null;
    target.btnOneFt = null;
    target.btnTwoKg = null;
    target.btnTwoLb = null;
    target.btnThreeKg = null;
    target.btnThreeLb = null;

    // Each anonymous listener captures target, so removing listeners stops the views from keeping
    // the activity reachable.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
