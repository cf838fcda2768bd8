/*
 * Connects the fragment's view fields to the views of its inflated layout and routes clicks on the
 * pending, completed and new-appointment layouts to onViewClicked. ButterKnife.bind creates it in
 * onCreateView, and the unbind call in onDestroyView undoes every link.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ExpertSecheduleFragment_ViewBinding implements Unbinder {

    private ExpertSecheduleFragment target;

    /**
     * The clickable views are kept here, not only in the fragment, so unbind can still remove
     * their listeners after the target's fields are cleared.
     */
    private View linearPendingView;
    private View linearCompletedView;
    private View linearNewAppoinmentView;


    @UiThread
    public ExpertSecheduleFragment_ViewBinding(final ExpertSecheduleFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout, so a missing view shows up at bind time rather than as a later null.
        target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
        View linear_pending = Utils.findRequiredView(source, R.id.linear_pending, "field 'linearPending' and method 'onViewClicked'");
        target.linearPending = Utils.castView(linear_pending, R.id.linear_pending, "field 'linearPending'", LinearLayout.class);
        linearPendingView = linear_pending;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
        // onViewClicked once instead of starting two loads.
        linear_pending.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        View linear_completed = Utils.findRequiredView(source, R.id.linear_completed, "field 'linearCompleted' and method 'onViewClicked'");
        target.linearCompleted = Utils.castView(linear_completed, R.id.linear_completed, "field 'linearCompleted'", LinearLayout.class);
        linearCompletedView = linear_completed;
        linear_completed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recycleSechedule = Utils.findRequiredViewAsType(source, R.id.recycleSechedule, "field 'recycleSechedule'", RecyclerView.class);
        View linearNewAppoinment = Utils.findRequiredView(source, R.id.linearNewAppoinment, "field 'linearNewAppoinment' and method 'onViewClicked'");
        target.linearNewAppoinment = Utils.castView(linearNewAppoinment, R.id.linearNewAppoinment, "field 'linearNewAppoinment'", LinearLayout.class);
        linearNewAppoinmentView = linearNewAppoinment;
        linearNewAppoinment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertSecheduleFragment target = this.target;
        // A second unbind call throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's callbacks test for after its view is
        // destroyed.
        target.txtPending = null;
        target.linearPending = null;
        target.txtCompleted = null;
        target.linearCompleted = null;
        target.recycleSechedule = null;
        target.linearNewAppoinment = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the fragment reachable.
        linearPendingView.setOnClickListener(null);
        linearPendingView = null;
        linearCompletedView.setOnClickListener(null);
        linearCompletedView = null;
        linearNewAppoinmentView.setOnClickListener(null);
        linearNewAppoinmentView = null;
    }
}
