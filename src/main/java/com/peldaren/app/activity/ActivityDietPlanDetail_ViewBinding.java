/*
 * Connects ActivityDietPlanDetail's fields to its layout's views and sends clicks on the back
 * image and the change-plan button to the activity's single onViewClicked, which tells them apart
 * by view id. The constructor finds every view under a root view, casts it to the field type, and
 * stores the two clickable views so unbind can detach their listeners. unbind is valid once; it
 * nulls all nine view fields and removes both listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityDietPlanDetail_ViewBinding implements Unbinder {
  private ActivityDietPlanDetail target;

  private View view7f0a00dd;

  private View view7f0a00e6;

  @UiThread
  public ActivityDietPlanDetail_ViewBinding(ActivityDietPlanDetail target) {
    // Searching from the decor view requires the content view to be set first, which is why the
    // activity binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDietPlanDetail_ViewBinding(final ActivityDietPlanDetail target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this field's description, so a layout without
    // img_back fails at bind time and not later with a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept so unbind can clear its listener, which otherwise holds a reference to
    // target.
    view7f0a00dd = view;
    // Debounced, so a quick second tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", CircleImageView.class);
    target.txtPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_title, "field 'txtPlanTitle'", TextView.class);
    target.txtPlanPrice = Utils.findRequiredViewAsType(source, R.id.txt_plan_price, "field 'txtPlanPrice'", TextView.class);
    target.txtMeals = Utils.findRequiredViewAsType(source, R.id.txt_meals, "field 'txtMeals'", TextView.class);
    target.txtNoDays = Utils.findRequiredViewAsType(source, R.id.txt_no_days, "field 'txtNoDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_plan, "field 'btnChangePlan' and method 'onViewClicked'");
    target.btnChangePlan = Utils.castView(view, R.id.btn_change_plan, "field 'btnChangePlan'", Button.class);
    view7f0a00e6 = view;
    // Same debounced routing as the back image; the activity's switch on the view id chooses the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExpDate = Utils.findRequiredViewAsType(source, R.id.txt_exp_date, "field 'txtExpDate'", TextView.class);
    // linearAfterBuy is bound like the others although no click is routed to it.
    target.linearAfterBuy = Utils.findRequiredViewAsType(source, R.id.linear_after_buy, "field 'linearAfterBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDietPlanDetail target = this.target;
    // target is read into a local before being cleared, so a repeat call throws here and does not
    // reach the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHotel = null;
    target.txtPlanTitle = null;
    target.txtPlanPrice = null;
    target.txtMeals = null;
    target.txtNoDays = null;
    target.btnChangePlan = null;
    target.txtExpDate = null;
    target.linearAfterBuy = null;

    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
  }
}
