/*
 * Attaches the views of a fitness-plan layout to the matching fields of a FitnessPlanFragment and
 * routes clicks on its two buttons to that fragment's onViewClicked. The constructor looks up each
 * view by id in the inflated source view and casts it to the field's type. The two clickable views
 * are also kept here so that unbind can detach their listeners. After construction the fragment
 * can use its fields; unbind nulls them again and may be called only once.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;

public class FitnessPlanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks bindings that are already gone.
   */
  private FitnessPlanFragment target;

  /**
   * Holds the plan button so unbind can remove its click listener.
   */
  private View view1544;

  /**
   * Holds the upgrade button for the same reason as view1544.
   */
  private View view1564;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, and the
   * quoted description names the missing field in that error.
   */
  @UiThread
  public FitnessPlanFragment_ViewBinding(final FitnessPlanFragment target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    // The lookup and the cast are separate steps because this view is needed twice: once as the
    // typed field and once as the raw view that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_fitess_plan, "field 'btnFitessPlan' and method 'onViewClicked'");
    target.btnFitessPlan = Utils.castView(view, R.id.btn_fitess_plan, "field 'btnFitessPlan'", Button.class);
    view1544 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Both buttons call the same onViewClicked, so the fragment has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The before-buy and after-buy containers are bound like every other field; this class does
    // not choose which one is shown.
    target.linearBeforeBuy = Utils.findRequiredViewAsType(source, R.id.linear_before_buy, "field 'linearBeforeBuy'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.txtPlan = Utils.findRequiredViewAsType(source, R.id.txt_plan, "field 'txtPlan'", TextView.class);
    target.txtPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_title, "field 'txtPlanTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
    target.txtClasses = Utils.findRequiredViewAsType(source, R.id.txt_classes, "field 'txtClasses'", TextView.class);
    target.txtValidityBelow = Utils.findRequiredViewAsType(source, R.id.txt_validity_below, "field 'txtValidityBelow'", TextView.class);
    target.linearAfterBuy = Utils.findRequiredViewAsType(source, R.id.linear_after_buy, "field 'linearAfterBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade_plan, "field 'btn_upgrade_plan' and method 'onViewClicked'");
    target.btn_upgrade_plan = Utils.castView(view, R.id.btn_upgrade_plan, "field 'btn_upgrade_plan'", Button.class);
    view1564 = view;
    // This is the same forwarding as for the plan button, so both clicks reach one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager, page control and recycler must exist in the layout with exactly these types, or
    // the cast fails during binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageControl = Utils.findRequiredViewAsType(source, R.id.page_control, "field 'pageControl'", PageControl.class);
    target.recyclerBuyed = Utils.findRequiredViewAsType(source, R.id.recycler_buyed, "field 'recyclerBuyed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared first while the fragment is still
    // reachable.
    FitnessPlanFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that is being torn
    // down.
    target.txtDescription = null;
    target.btnFitessPlan = null;
    target.linearBeforeBuy = null;
    target.imgBanner = null;
    target.txtPlan = null;
    target.txtPlanTitle = null;
    target.txtPrice = null;
    target.txtSubTitle = null;
    target.txtValidity = null;
    target.txtClasses = null;
    target.txtValidityBelow = null;
    target.linearAfterBuy = null;
    target.btn_upgrade_plan = null;
    target.viewPager = null;
    target.pageControl = null;
    target.recyclerBuyed = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the
    // fragment.
    view1544.setOnClickListener(null);
    view1544 = null;
    view1564.setOnClickListener(null);
    view1564 = null;
  }
}
