/*
 * Connects ScheduleFirstVisitActivity's layout views to its fields, including the calendar, the
 * clock pie and the notes field. It sends clicks from six of those views to the activity's
 * onViewClicked method. The clickable views are kept in private fields so unbind can remove their
 * listeners after it has nulled the activity's fields. Unbind can run only once for each binding.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;
import com.peldaren.app.utils.AnimatedClockPie;

/**
 * Binds ScheduleFirstVisitActivity's calendar, clock and time views; clicks go to onViewClicked.
 */
public class ScheduleFirstVisitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released, and a further unbind throws.
   */
  private ScheduleFirstVisitActivity target;

  /**
   * The six clickable views are stored here only so unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewBtnBackArrow;

  private View viewTxtStarttime;

  private View viewImgStarttime;

  private View viewTxtEndtime;

  private View viewTxtSubmit;

  @UiThread
  public ScheduleFirstVisitActivity_ViewBinding(ScheduleFirstVisitActivity target) {
    // Uses the window's decor view, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleFirstVisitActivity_ViewBinding(final ScheduleFirstVisitActivity target, View source) {
    this.target = target;

    View view;
    // A required id missing from source throws IllegalStateException naming the field, which stops
    // binding with only the earlier fields set.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call onViewClicked with the tapped view; txtStarttime and
        // imgStarttime, for example, can only be told apart there by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    viewBtnBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // calendarView, pieChart, editNotes and clockBackgroundAM are bound without listeners, so
    // unbind just nulls them.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.txt_starttime, "field 'txtStarttime' and method 'onViewClicked'");
    target.txtStarttime = Utils.castView(view, R.id.txt_starttime, "field 'txtStarttime'", TextView.class);
    viewTxtStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_starttime, "field 'imgStarttime' and method 'onViewClicked'");
    target.imgStarttime = Utils.castView(view, R.id.img_starttime, "field 'imgStarttime'", ImageView.class);
    viewImgStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", AnimatedClockPie.class);
    view = Utils.findRequiredView(source, R.id.txt_endtime, "field 'txtEndtime' and method 'onViewClicked'");
    target.txtEndtime = Utils.castView(view, R.id.txt_endtime, "field 'txtEndtime'", TextView.class);
    viewTxtEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    // castView requires a Button here despite the txt prefix; if the layout's txt_submit is not a
    // Button, binding fails with an IllegalStateException.
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", Button.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clockBackgroundAM = Utils.findRequiredViewAsType(source, R.id.clockBackgroundAM, "field 'clockBackgroundAM'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled, and the null
    // check turns a second unbind into an error.
    ScheduleFirstVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBackArrow = null;
    target.calendarView = null;
    target.txtStarttime = null;
    target.imgStarttime = null;
    target.pieChart = null;
    target.txtEndtime = null;
    target.editNotes = null;
    target.txtSubmit = null;
    target.clockBackgroundAM = null;

    // Listeners are removed from the retained views, since the activity's fields are already null
    // at this point.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnBackArrow.setOnClickListener(null);
    viewBtnBackArrow = null;
    viewTxtStarttime.setOnClickListener(null);
    viewTxtStarttime = null;
    viewImgStarttime.setOnClickListener(null);
    viewImgStarttime = null;
    viewTxtEndtime.setOnClickListener(null);
    viewTxtEndtime = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
  }
}
