/*
 * Attaches the tab views and order list of a FootTrackOrderFragment to its fields and sends clicks
 * on both tab containers to its onViewClicked. The constructor keeps the two clickable views so
 * unbind can remove their listeners after nulling the fragment's fields. Binding must happen on
 * the UI thread, and a second unbind throws.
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

public class FootTrackOrderFragment_ViewBinding implements Unbinder {
  private FootTrackOrderFragment target;

  /**
   * Holds the pending tab container so its listener can be removed in unbind.
   */
  private View view1526;

  /**
   * Holds the completed tab container for the same purpose.
   */
  private View view1515;

  @UiThread
  public FootTrackOrderFragment_ViewBinding(final FootTrackOrderFragment target, View source) {
    this.target = target;

    View view;
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
    // The raw view is fetched first because it receives the listener as well as being cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.linear_pending, "field 'linearPending' and method 'onViewClicked'");
    target.linearPending = Utils.castView(view, R.id.linear_pending, "field 'linearPending'", LinearLayout.class);
    view1526 = view;
    // Clicks are debounced, so a click arriving before the previous one is handled is dropped.
    // Both tabs share this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_completed, "field 'linearCompleted' and method 'onViewClicked'");
    target.linearCompleted = Utils.castView(view, R.id.linear_completed, "field 'linearCompleted'", LinearLayout.class);
    view1515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order list must exist as a RecyclerView, or binding fails with an error naming this
    // field.
    target.recycleSechedule = Utils.findRequiredViewAsType(source, R.id.recycleSechedule, "field 'recycleSechedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootTrackOrderFragment target = this.target;
    // The fragment's null checks on recycleSechedule depend on this nulling, and a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPending = null;
    target.linearPending = null;
    target.txtCompleted = null;
    target.linearCompleted = null;
    target.recycleSechedule = null;

    // Detaching the listeners releases the callbacks that reference the fragment.
    view1526.setOnClickListener(null);
    view1526 = null;
    view1515.setOnClickListener(null);
    view1515 = null;
  }
}
