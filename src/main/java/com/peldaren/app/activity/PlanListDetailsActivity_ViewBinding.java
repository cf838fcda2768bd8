/*
 * Connects PlanListDetailsActivity's twelve annotated views to its layout and routes clicks on its
 * two buttons to the activity. The constructor finds each required view in the given root, which
 * defaults to the window's decor view. It casts each view to its declared type and assigns it to
 * the activity's field. A missing or mismatched view makes the lookup throw rather than leave a
 * null. unbind nulls every field, detaches both click listeners, and may run only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class PlanListDetailsActivity_ViewBinding implements Unbinder {
  private PlanListDetailsActivity target;

  /**
   * The two button views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131361914;

  private View view2131361948;

  @UiThread
  public PlanListDetailsActivity_ViewBinding(PlanListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListDetailsActivity_ViewBinding(final PlanListDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap does not
    // open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPlan = Utils.findRequiredViewAsType(source, R.id.txt_plan, "field 'txtPlan'", TextView.class);
    // The select button gets its own listener instance, but it calls the same handler as the back
    // button.
    view = Utils.findRequiredView(source, R.id.btn_select_plan, "field 'btnSelectPlan' and method 'onViewClicked'");
    target.btnSelectPlan = Utils.castView(view, R.id.btn_select_plan, "field 'btnSelectPlan'", Button.class);
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_title, "field 'txtPlanTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
    target.txtClasses = Utils.findRequiredViewAsType(source, R.id.txt_classes, "field 'txtClasses'", TextView.class);
    target.txtValidityBelow = Utils.findRequiredViewAsType(source, R.id.txt_validity_below, "field 'txtValidityBelow'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListDetailsActivity target = this.target;
    // Throws on a second call, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.txtTitle = null;
    target.txtPlan = null;
    target.btnSelectPlan = null;
    target.txtPlanTitle = null;
    target.txtPrice = null;
    target.txtSubTitle = null;
    target.txtValidity = null;
    target.txtClasses = null;
    target.txtValidityBelow = null;
    target.imgBanner = null;
    target.txtDescription = null;

    // Listeners are removed through the stored views, because the activity's button fields were
    // nulled above.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
