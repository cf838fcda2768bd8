/*
 * Connects AddNewExpertMeetingActivity's annotated fields to views found under a root view,
 * including a clock pie, a calendar and a note field. It also routes clicks on the back arrow, the
 * submit button and the start and end time rows to the activity's onViewClicked. Construction
 * binds everything, and unbind clears each field and detaches the four listeners, once only.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;
import com.peldaren.app.utils.AnimatedClockPie;

public class AddNewExpertMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private AddNewExpertMeetingActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the next three fields.
   */
  private View btnBackArrowView;

  private View btnSubmitView;

  private View linearStartTimeView;

  private View linearEndTimeView;

  @UiThread
  public AddNewExpertMeetingActivity_ViewBinding(AddNewExpertMeetingActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewExpertMeetingActivity_ViewBinding(final AddNewExpertMeetingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails at bind time; the cast that follows throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    btnBackArrowView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two time fields get no listener of their own; taps are handled by the enclosing start
    // and end time rows bound below.
    target.edtStartTime = Utils.findRequiredViewAsType(source, R.id.edt_start_time, "field 'edtStartTime'", EditText.class);
    target.edtEndTime = Utils.findRequiredViewAsType(source, R.id.edt_end_time, "field 'edtEndTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time rows are the click targets for choosing times, and both share the
    // single onViewClicked handler, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.linearStartTime, "field 'linearStartTime' and method 'onViewClicked'");
    target.linearStartTime = Utils.castView(view, R.id.linearStartTime, "field 'linearStartTime'", LinearLayout.class);
    linearStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearEndTime, "field 'linearEndTime' and method 'onViewClicked'");
    target.linearEndTime = Utils.castView(view, R.id.linearEndTime, "field 'linearEndTime'", LinearLayout.class);
    linearEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast to AnimatedClockPie fails at bind time if the layout holds a different view type
    // under this id.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", AnimatedClockPie.class);
    target.clockBackgroundAM = Utils.findRequiredViewAsType(source, R.id.clockBackgroundAM, "field 'clockBackgroundAM'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewExpertMeetingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.edtStartTime = null;
    target.edtEndTime = null;
    target.btnSubmit = null;
    target.linearStartTime = null;
    target.linearEndTime = null;
    target.pieChart = null;
    target.clockBackgroundAM = null;
    target.calendarView = null;
    target.editNote = null;

    // Detaching the listeners drops their reference to the activity through the captured target.
    btnBackArrowView.setOnClickListener(null);
    btnBackArrowView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linearStartTimeView.setOnClickListener(null);
    linearStartTimeView = null;
    linearEndTimeView.setOnClickListener(null);
    linearEndTimeView = null;
  }
}
