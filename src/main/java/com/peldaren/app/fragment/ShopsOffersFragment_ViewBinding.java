/*
 * Binds ShopsOffersFragment's annotated fields: the constructor looks up each view by id in the
 * inflated layout and stores it in the fragment. It also attaches click listeners to the three
 * "view all" rows, and each listener forwards to onViewClicked. ButterKnife.bind(this, view) in
 * onCreateView creates this object, and the fragment keeps it as its Unbinder. unbind reverses the
 * work exactly once, nulling the fragment's fields and removing the listeners; the fragment's
 * response callback relies on those null fields.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ShopsOffersFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private ShopsOffersFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment
   * fields are already cleared.
   */
  private View relativeViewallView;
  private View relativeViewall1View;
  private View relativeViewall2View;

  @UiThread
  public ShopsOffersFragment_ViewBinding(final ShopsOffersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted description appears only in that error message.
    target.recycleViewoffers = Utils.findRequiredViewAsType(source, R.id.recycleViewoffers, "field 'recycleViewoffers'", RecyclerView.class);
    target.recycleViewother = Utils.findRequiredViewAsType(source, R.id.recycleViewother, "field 'recycleViewother'", RecyclerView.class);
    target.recycleViewpopular = Utils.findRequiredViewAsType(source, R.id.recycleViewpopular, "field 'recycleViewpopular'", RecyclerView.class);
    // One lookup serves both the field, through castView, and the click listener, so a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.relative_viewall, "field 'relativeViewall' and method 'onViewClicked'");
    target.relativeViewall = Utils.castView(view, R.id.relative_viewall, "field 'relativeViewall'", RelativeLayout.class);
    relativeViewallView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_viewall1, "field 'relativeViewall1' and method 'onViewClicked'");
    target.relativeViewall1 = Utils.castView(view, R.id.relative_viewall1, "field 'relativeViewall1'", RelativeLayout.class);
    relativeViewall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_viewall2, "field 'relativeViewall2' and method 'onViewClicked'");
    target.relativeViewall2 = Utils.castView(view, R.id.relative_viewall2, "field 'relativeViewall2'", RelativeLayout.class);
    relativeViewall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSpecialOffer = Utils.findRequiredViewAsType(source, R.id.linear_special_offer, "field 'linearSpecialOffer'", LinearLayout.class);
    target.linearPopular = Utils.findRequiredViewAsType(source, R.id.linear_popular, "field 'linearPopular'", LinearLayout.class);
    target.linearRecentOffer = Utils.findRequiredViewAsType(source, R.id.linear_recent_offer, "field 'linearRecentOffer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsOffersFragment target = this.target;
    // Guards against a double unbind, for example if onDestroyView runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the fragment's null checks in onResponse skip the list setup for a
    // response that arrives late.
    target.recycleViewoffers = null;
    target.recycleViewother = null;
    target.recycleViewpopular = null;
    target.relativeViewall = null;
    target.relativeViewall1 = null;
    target.relativeViewall2 = null;
    target.linearSpecialOffer = null;
    target.linearPopular = null;
    target.linearRecentOffer = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes, which capture target.
    relativeViewallView.setOnClickListener(null);
    relativeViewallView = null;
    relativeViewall1View.setOnClickListener(null);
    relativeViewall1View = null;
    relativeViewall2View.setOnClickListener(null);
    relativeViewall2View = null;
  }
}
