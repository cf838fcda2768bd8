/*
 * Looks up the views of a schedule-detail screen by id, stores them in the fields of a
 * ScheduleDetilsActivity, and sends clicks on seven of them to that activity's single
 * onViewClicked method. The constructor does all the binding at once, and unbind later undoes it.
 * unbind nulls the activity's fields and detaches each click listener, and it may be called only
 * once per instance. The activity's fields are valid only between construction and unbind.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ScheduleDetilsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is non-null from construction until unbind, which uses null
     * here to mean the bindings are already cleared.
     */
    private ScheduleDetilsActivity target;

    /**
     * Keeps the seven views that got click listeners, so unbind can still reach them after the
     * matching fields on the target have been set to null.
     */
    private View view2131361914;
    private View view2131361912;
    private View view2131361945;
    private View view2131361944;
    private View view2131362283;
    private View view2131362250;
    private View view2131362249;

    @UiThread
    public ScheduleDetilsActivity_ViewBinding(ScheduleDetilsActivity target) {
        // Uses the window's decor view as the search root. The activity's layout must already be
        // in place, or every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleDetilsActivity_ViewBinding(final ScheduleDetilsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is not under source. The
        // description string names both the field and the method, so that error message says what
        // needed the view.
        view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
        // castView checks that the found view really is a Button and fails with the field
        // description if it is not.
        target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
        view2131361914 = view;
        // Each anonymous listener captures the final target parameter, not the field, so clicks
        // keep reaching the activity. DebouncingOnClickListener ignores repeat clicks that arrive
        // while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views forward to the same method, so onViewClicked has to
                // tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'onViewClicked'");
        target.btnApprove = Utils.castView(view, R.id.btn_approve, "field 'btnApprove'", Button.class);
        view2131361912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step. They are not kept here,
        // because unbind has no listener to remove from them.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
        target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
        target.linearMeetingDetail = Utils.findRequiredViewAsType(source, R.id.linear_meeting_detail, "field 'linearMeetingDetail'", LinearLayout.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.txtYourComment = Utils.findRequiredViewAsType(source, R.id.txt_your_comment, "field 'txtYourComment'", TextView.class);
        target.txtTrainerComment = Utils.findRequiredViewAsType(source, R.id.txt_trainer_comment, "field 'txtTrainerComment'", TextView.class);
        target.linearTrainerComment = Utils.findRequiredViewAsType(source, R.id.linear_trainer_comment, "field 'linearTrainerComment'", LinearLayout.class);
        target.linearCompletedDetail = Utils.findRequiredViewAsType(source, R.id.linear_completed_detail, "field 'linearCompletedDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
        view2131361945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearApproveReject = Utils.findRequiredViewAsType(source, R.id.linear_approve_reject, "field 'linearApproveReject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_rate_class, "field 'btnRateClass' and method 'onViewClicked'");
        target.btnRateClass = Utils.castView(view, R.id.btn_rate_class, "field 'btnRateClass'", Button.class);
        view2131361944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearRate = Utils.findRequiredViewAsType(source, R.id.linear_rate, "field 'linearRate'", LinearLayout.class);
        // Layouts, not only buttons, can be click targets, so their listeners are wired the same
        // way as the buttons'.
        view = Utils.findRequiredView(source, R.id.linear_request_detail, "field 'linearRequestDetail' and method 'onViewClicked'");
        target.linearRequestDetail = Utils.castView(view, R.id.linear_request_detail, "field 'linearRequestDetail'", LinearLayout.class);
        view2131362283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtMobileNew = Utils.findRequiredViewAsType(source, R.id.txt_mobile_new, "field 'txtMobileNew'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_call_new, "field 'linearCallNew' and method 'onViewClicked'");
        target.linearCallNew = Utils.castView(view, R.id.linear_call_new, "field 'linearCallNew'", LinearLayout.class);
        view2131362250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_call, "field 'linearCall' and method 'onViewClicked'");
        target.linearCall = Utils.castView(view, R.id.linear_call, "field 'linearCall'", LinearLayout.class);
        view2131362249 = view;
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
        ScheduleDetilsActivity target = this.target;
        // A second unbind, or unbind after a failed construction left target null, stops here
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work below, so the guard above holds even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's fields means that any use of them after unbind gets null rather
        // than a view from a layout that may be gone.
        target.btnBackArrow = null;
        target.btnApprove = null;
        target.txtName = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.txtStatus = null;
        target.txtAddress = null;
        target.txtEmail = null;
        target.txtMobile = null;
        target.linearMeetingDetail = null;
        target.ratingbar = null;
        target.txtYourComment = null;
        target.txtTrainerComment = null;
        target.linearTrainerComment = null;
        target.linearCompletedDetail = null;
        target.btnReject = null;
        target.linearApproveReject = null;
        target.btnRateClass = null;
        target.linearRate = null;
        target.linearRequestDetail = null;
        target.txtMobileNew = null;
        target.linearCallNew = null;
        target.linearCall = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity. Setting the local field to null then releases the view itself.
        view2131361914.setOnClickListener(null);
        view2131361914 = null;
        view2131361912.setOnClickListener(null);
        view2131361912 = null;
        view2131361945.setOnClickListener(null);
        view2131361945 = null;
        view2131361944.setOnClickListener(null);
        view2131361944 = null;
        view2131362283.setOnClickListener(null);
        view2131362283 = null;
        view2131362250.setOnClickListener(null);
        view2131362250 = null;
        view2131362249.setOnClickListener(null);
        view2131362249 = null;
    }
}
