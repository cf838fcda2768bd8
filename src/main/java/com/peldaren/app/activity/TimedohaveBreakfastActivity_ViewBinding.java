/*
 * Connects the fields of TimedohaveBreakfastActivity to the views in its layout and sends taps on
 * the back arrow and the next area to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor looks up each view by id
 * and requires it to exist with the declared type. unbind reverses this once: it clears the fields
 * and the two listeners, and a second call throws.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;
import com.peldaren.app.timePicker.WheelVerticalView;

public class TimedohaveBreakfastActivity_ViewBinding implements Unbinder {
  private TimedohaveBreakfastActivity target;

  /**
   * Keeps the back-arrow view so unbind can still detach its listener after the activity's field
   * has been nulled.
   */
  private View view2131361914;

  /**
   * Keeps the relative_next view for the same purpose as the back-arrow reference.
   */
  private View view2131362434;

  @UiThread
  public TimedohaveBreakfastActivity_ViewBinding(TimedohaveBreakfastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimedohaveBreakfastActivity_ViewBinding(final TimedohaveBreakfastActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; this view gets no click handling of its own.
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelViewTime = Utils.findRequiredViewAsType(source, R.id.wheel_view_time, "field 'wheelViewTime'", WheelVerticalView.class);
    target.wheelViewMinutes = Utils.findRequiredViewAsType(source, R.id.wheel_view_minutes, "field 'wheelViewMinutes'", WheelVerticalView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimedohaveBreakfastActivity target = this.target;
    // Clearing target first makes a second unbind fail at once, before it reaches the view
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.txtNext = null;
    target.relativeNext = null;
    target.wheelViewTime = null;
    target.wheelViewMinutes = null;

    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
