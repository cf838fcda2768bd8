/*
 * Wires SecheduleFragment's two tabs, its list and its new-appointment button to its fields, and
 * sends clicks on the pending tab, the completed tab and the new-appointment button to its
 * onViewClicked. Each view is looked up by id and cast, failing with the quoted field name if it
 * is missing or of another type. unbind, called once from the fragment's onDestroyView, nulls
 * those fields and removes the three listeners.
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

public class SecheduleFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind so that a repeated call throws.
   */
  private SecheduleFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View linearPendingClickView;

  private View linearCompletedClickView;

  private View linearNewAppoinmentClickView;

  @UiThread
  public SecheduleFragment_ViewBinding(final SecheduleFragment target, View source) {
    this.target = target;

    View view;
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_pending, "field 'linearPending' and method 'onViewClicked'");
    target.linearPending = Utils.castView(view, R.id.linear_pending, "field 'linearPending'", LinearLayout.class);
    linearPendingClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap on a tab does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_completed, "field 'linearCompleted' and method 'onViewClicked'");
    target.linearCompleted = Utils.castView(view, R.id.linear_completed, "field 'linearCompleted'", LinearLayout.class);
    linearCompletedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleSechedule = Utils.findRequiredViewAsType(source, R.id.recycleSechedule, "field 'recycleSechedule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linearNewAppoinment, "field 'linearNewAppoinment' and method 'onViewClicked'");
    target.linearNewAppoinment = Utils.castView(view, R.id.linearNewAppoinment, "field 'linearNewAppoinment'", LinearLayout.class);
    linearNewAppoinmentClickView = view;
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
    SecheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPending = null;
    target.linearPending = null;
    target.txtCompleted = null;
    target.linearCompleted = null;
    // After this, the fragment's network callbacks find recycleSechedule null and skip updating
    // the list.
    target.recycleSechedule = null;
    target.linearNewAppoinment = null;

    // Each anonymous listener holds the fragment, so removing them keeps the detached views from
    // holding it.
    linearPendingClickView.setOnClickListener(null);
    linearPendingClickView = null;
    linearCompletedClickView.setOnClickListener(null);
    linearCompletedClickView = null;
    linearNewAppoinmentClickView.setOnClickListener(null);
    linearNewAppoinmentClickView = null;
  }
}
