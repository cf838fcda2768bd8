/*
 * Binds AddNewMeetingActivity's layout views into its fields and sends clicks on four of them to
 * target.onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id
 * under the source view and casts it to the field's type. For each clickable view it keeps a
 * private reference so unbind can detach that view's listener later. Binding must come first;
 * unbind may run only once, because a second call finds target already cleared and throws.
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

public class AddNewMeetingActivity_ViewBinding implements Unbinder {
  private AddNewMeetingActivity target;

  private View view7f0801ad;

  private View view7f0800c1;

  private View view7f080190;

  private View view7f08018c;

  @UiThread
  public AddNewMeetingActivity_ViewBinding(AddNewMeetingActivity target) {
    // Uses the window's decor view as the root for every lookup, so ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewMeetingActivity_ViewBinding(final AddNewMeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent, so a layout
    // missing any of these views stops binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    // Kept only so unbind can clear this listener after the activity's own field has been nulled.
    view7f0801ad = view;
    // All four clickable views share target.onViewClicked, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtStartTime = Utils.findRequiredViewAsType(source, R.id.edt_start_time, "field 'edtStartTime'", EditText.class);
    target.edtEndTime = Utils.findRequiredViewAsType(source, R.id.edt_end_time, "field 'edtEndTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearStartTime, "field 'linearStartTime' and method 'onViewClicked'");
    target.linearStartTime = Utils.castView(view, R.id.linearStartTime, "field 'linearStartTime'", LinearLayout.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearEndTime, "field 'linearEndTime' and method 'onViewClicked'");
    target.linearEndTime = Utils.castView(view, R.id.linearEndTime, "field 'linearEndTime'", LinearLayout.class);
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners only need a type-checked lookup, so no separate reference is kept
    // for them.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", AnimatedClockPie.class);
    target.clockBackgroundAM = Utils.findRequiredViewAsType(source, R.id.clockBackgroundAM, "field 'clockBackgroundAM'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewMeetingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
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

    // Removing the listeners stops the kept views from holding the activity after unbinding.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
  }
}
