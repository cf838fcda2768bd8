/*
 * Binds the expert schedule detail screen's views to fields of ExpertScheduleDetilsActivity and
 * routes every clickable one to its single onViewClicked(View) handler. The constructor looks up
 * each id under a source view, casts the result to the field's widget type and assigns it. The
 * seven clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind nulls the activity's fields and these listener references, and it
 * refuses a second call, so binding and unbinding must each happen once, in that order, for one
 * activity instance.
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

public class ExpertScheduleDetilsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private ExpertScheduleDetilsActivity target;

    /**
     * The seven fields from here down reference the clickable views. They are held only so unbind
     * can clear their listeners, and each is set once in the constructor next to the field it was
     * cast to.
     */
    private View view7f0901a0;
    private View view7f090094;
    private View view7f090093;
    private View view7f0901bd;
    private View view7f0903de;
    private View view7f0901b8;
    private View view7f0901b7;

    @UiThread
    public ExpertScheduleDetilsActivity_ViewBinding(ExpertScheduleDetilsActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertScheduleDetilsActivity_ViewBinding(final ExpertScheduleDetilsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from the layout, and
        // the quoted text names the field and method in that message. A missing view therefore
        // fails at bind time instead of surfacing later as a null field.
        view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
        // castView checks that the found view is a Button, and a different widget type under this
        // id throws here.
        target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
        view7f0901a0 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls the handler once. All seven clickable views forward
        // the tapped view to the same onViewClicked, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'onViewClicked'");
        target.btnApprove = Utils.castView(view, R.id.btn_approve, "field 'btnApprove'", Button.class);
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one step and keep no extra reference here,
        // since they carry no listener to remove.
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
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearApproveReject = Utils.findRequiredViewAsType(source, R.id.linear_approve_reject, "field 'linearApproveReject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_rate_class, "field 'btnRateClass' and method 'onViewClicked'");
        target.btnRateClass = Utils.castView(view, R.id.btn_rate_class, "field 'btnRateClass'", Button.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearRate = Utils.findRequiredViewAsType(source, R.id.linear_rate, "field 'linearRate'", LinearLayout.class);
        // A LinearLayout is made clickable the same way as the buttons, and the handler receives
        // the layout itself as its argument.
        view = Utils.findRequiredView(source, R.id.linear_request_detail, "field 'linearRequestDetail' and method 'onViewClicked'");
        target.linearRequestDetail = Utils.castView(view, R.id.linear_request_detail, "field 'linearRequestDetail'", LinearLayout.class);
        view7f0903de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtMobileNew = Utils.findRequiredViewAsType(source, R.id.txt_mobile_new, "field 'txtMobileNew'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_call_new, "field 'linearCallNew' and method 'onViewClicked'");
        target.linearCallNew = Utils.castView(view, R.id.linear_call_new, "field 'linearCallNew'", LinearLayout.class);
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_call, "field 'linearCall' and method 'onViewClicked'");
        target.linearCall = Utils.castView(view, R.id.linear_call, "field 'linearCall'", LinearLayout.class);
        view7f0901b7 = view;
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
        // Copying the field first lets it be cleared before the widgets are, so the binding
        // already counts as unbound while the rest of the method runs.
        ExpertScheduleDetilsActivity target = this.target;
        // A call after the bindings were already cleared fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its hold on the widget tree, so code that
        // reads them after unbind sees null.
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

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which holds the activity as target.
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0903de.setOnClickListener(null);
        view7f0903de = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
    }
}
