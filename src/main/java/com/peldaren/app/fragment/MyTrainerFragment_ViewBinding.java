/*
 * Connects MyTrainerFragment's annotated fields and click handler to its inflated view. The
 * constructor looks up each id in the source view, checks the view's type and stores it in the
 * fragment. For the five clickable ids, it also installs a listener that forwards to onViewClicked
 * and keeps the view so the listener can be removed later. unbind reverses this: it nulls all
 * twelve fields, which the fragment's reply callback checks to drop late answers, and detaches the
 * five listeners; a second call throws.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTrainerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null to detect a repeated call.
   */
  private MyTrainerFragment target;

  /**
   * These views are kept here so unbind can still reach them after the fragment's fields are
   * nulled.
   */
  private View txtScheduleVisitClick;
  private View headerClick;
  private View imgProfileClick;
  private View btnScheduleMeetingClick;
  private View btnFitessPlanClick;

  @UiThread
  public MyTrainerFragment_ViewBinding(final MyTrainerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    // Fetched as a plain View first so the same reference becomes both the cast field and the
    // listener owner.
    view = Utils.findRequiredView(source, R.id.txt_schedule_visit, "field 'txtScheduleVisit' and method 'onViewClicked'");
    target.txtScheduleVisit = Utils.castView(view, R.id.txt_schedule_visit, "field 'txtScheduleVisit'", Button.class);
    txtScheduleVisitClick = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main looper,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", LinearLayout.class);
    headerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    imgProfileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting' and method 'onViewClicked'");
    target.btnScheduleMeeting = Utils.castView(view, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting'", Button.class);
    btnScheduleMeetingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBeforeTrainer = Utils.findRequiredViewAsType(source, R.id.linear_before_trainer, "field 'linearBeforeTrainer'", LinearLayout.class);
    target.linearAfterTrainer = Utils.findRequiredViewAsType(source, R.id.linear_after_trainer, "field 'linearAfterTrainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_fitess_plan, "field 'btnFitessPlan' and method 'onViewClicked'");
    target.btnFitessPlan = Utils.castView(view, R.id.btn_fitess_plan, "field 'btnFitessPlan'", Button.class);
    btnFitessPlanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainerFragment target = this.target;
    // A second unbind, for example from onDestroyView running twice on the same binding, fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the destroyed view hierarchy so it can be collected.
    target.txtName = null;
    target.txtEmail = null;
    target.ratingbar = null;
    target.txtScheduleVisit = null;
    target.header = null;
    target.imgProfile = null;
    target.txtMobile = null;
    target.txtAddress = null;
    target.btnScheduleMeeting = null;
    target.linearBeforeTrainer = null;
    target.linearAfterTrainer = null;
    target.btnFitessPlan = null;

    // Removing each listener also drops its hold on the target fragment, so the views no longer
    // reference it.
    txtScheduleVisitClick.setOnClickListener(null);
    txtScheduleVisitClick = null;
    headerClick.setOnClickListener(null);
    headerClick = null;
    imgProfileClick.setOnClickListener(null);
    imgProfileClick = null;
    btnScheduleMeetingClick.setOnClickListener(null);
    btnScheduleMeetingClick = null;
    btnFitessPlanClick.setOnClickListener(null);
    btnFitessPlanClick = null;
  }
}
