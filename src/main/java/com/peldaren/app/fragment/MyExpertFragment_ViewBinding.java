/*
 * Connects MyExpertFragment's @BindView fields and its onViewClicked handler to a layout, as
 * ButterKnife.bind does for that fragment. The constructor looks up each view and assigns it to
 * the fragment. For the five clickable views it also keeps its own reference and installs a
 * debouncing listener that forwards to onViewClicked. unbind later nulls every bound fragment
 * field and removes those listeners. The fragment must call unbind exactly once per binding, from
 * onDestroyView.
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

public class MyExpertFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks a binding that has already been cleared.
   */
  private MyExpertFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can detach its listener; only these
   * five are kept, since the other views have no listener to remove.
   */
  private View view7f0a0178;

  private View view7f0a0101;

  private View view7f0a0129;

  private View view7f0a0350;

  private View view7f0a0067;

  @UiThread
  public MyExpertFragment_ViewBinding(final MyExpertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change that drops or retypes a view fails at bind time instead of
    // later.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    // Clickable views are found untyped first and then cast, so the same View can be both stored
    // in the fragment field and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_schedule_visit, "field 'txtScheduleVisit' and method 'onViewClicked'");
    target.txtScheduleVisit = Utils.castView(view, R.id.txt_schedule_visit, "field 'txtScheduleVisit'", Button.class);
    view7f0a0178 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so a quick double tap
    // starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", LinearLayout.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    view7f0a0129 = view;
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
    view7f0a0067 = view;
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
    view7f0a0350 = view;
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
    MyExpertFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references to target, so the detached views no longer
    // reach the fragment.
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
  }
}
