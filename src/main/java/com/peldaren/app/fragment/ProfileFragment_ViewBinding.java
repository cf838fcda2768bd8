/*
 * Binds the profile screen's views into the fields of a ProfileFragment and sends clicks on three
 * of them to its onViewClicked method. The constructor looks up each view by id in the given root
 * view, casts it to the field's type and assigns it. It throws if a view is missing or has the
 * wrong type, and the quoted description names the field in that error. The three clickable views
 * are also kept here, so that unbind can detach their listeners after it nulls every bound field
 * on the fragment. Construct this once per inflated view and call unbind exactly once when that
 * view is destroyed.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can clear the listener on this view; the fragment's own field is nulled
   * separately.
   */
  private View txtBuyPlanClickView;

  /**
   * Kept for the same reason as the buy-plan view, for the schedule-visit button.
   */
  private View txtScheduleVisitClickView;

  private View imgProfileClickView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Holds the untyped view for each clickable id, since the listener is set on it and it is
    // remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_buy_plan, "field 'txtBuyPlan' and method 'onViewClicked'");
    target.txtBuyPlan = Utils.castView(view, R.id.txt_buy_plan, "field 'txtBuyPlan'", Button.class);
    txtBuyPlanClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending, so a fast double tap calls onViewClicked once. The fragment tells the three sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_schedule_visit, "field 'txtScheduleVisit' and method 'onViewClicked'");
    target.txtScheduleVisit = Utils.castView(view, R.id.txt_schedule_visit, "field 'txtScheduleVisit'", Button.class);
    txtScheduleVisitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call; each must exist in the layout
    // or binding throws.
    target.layoutHeight = Utils.findRequiredViewAsType(source, R.id.layout_height, "field 'layoutHeight'", LinearLayout.class);
    target.linearHeightWeight = Utils.findRequiredViewAsType(source, R.id.linear_height_weight, "field 'linearHeightWeight'", LinearLayout.class);
    target.linaerPlan = Utils.findRequiredViewAsType(source, R.id.linaer_plan, "field 'linaerPlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    imgProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linaerTrainnerPlan = Utils.findRequiredViewAsType(source, R.id.linaer_trainner_plan, "field 'linaerTrainnerPlan'", LinearLayout.class);
    target.txtHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'txtHeight'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    target.txtWeightUnit = Utils.findRequiredViewAsType(source, R.id.txt_weight_unit, "field 'txtWeightUnit'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtDietPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_diet_plan_title, "field 'txtDietPlanTitle'", TextView.class);
    target.txtDietPlanCost = Utils.findRequiredViewAsType(source, R.id.txt_diet_plan_cost, "field 'txtDietPlanCost'", TextView.class);
    target.txtDietPlanValidity = Utils.findRequiredViewAsType(source, R.id.txt_diet_plan_validity, "field 'txtDietPlanValidity'", TextView.class);
    target.txtFitnessTitle = Utils.findRequiredViewAsType(source, R.id.txt_fitness_title, "field 'txtFitnessTitle'", TextView.class);
    target.txtFitnessCost = Utils.findRequiredViewAsType(source, R.id.txt_fitness_cost, "field 'txtFitnessCost'", TextView.class);
    target.txtFitnessValidity = Utils.findRequiredViewAsType(source, R.id.txt_fitness_validity, "field 'txtFitnessValidity'", TextView.class);
    target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'txtRemaining'", TextView.class);
    target.txtBmr = Utils.findRequiredViewAsType(source, R.id.txt_bmr, "field 'txtBmr'", TextView.class);
    target.txtDailyCalories = Utils.findRequiredViewAsType(source, R.id.txt_daily_calories, "field 'txtDailyCalories'", TextView.class);
    target.linaerCalories = Utils.findRequiredViewAsType(source, R.id.linaer_calories, "field 'linaerCalories'", LinearLayout.class);
    target.txtCarbohydrates = Utils.findRequiredViewAsType(source, R.id.txt_carbohydrates, "field 'txtCarbohydrates'", TextView.class);
    target.txtProteins = Utils.findRequiredViewAsType(source, R.id.txt_proteins, "field 'txtProteins'", TextView.class);
    target.txtFats = Utils.findRequiredViewAsType(source, R.id.txt_fats, "field 'txtFats'", TextView.class);
    target.linaerBreakfast = Utils.findRequiredViewAsType(source, R.id.linaer_breakfast, "field 'linaerBreakfast'", LinearLayout.class);
    target.txtMEALSAVAILABLE = Utils.findRequiredViewAsType(source, R.id.txt_MEALS_AVAILABLE, "field 'txtMEALSAVAILABLE'", TextView.class);
    target.recyclerFitnessPlan = Utils.findRequiredViewAsType(source, R.id.recycler_fitness_plan, "field 'recyclerFitnessPlan'", RecyclerView.class);
    target.recyclerDietPlan = Utils.findRequiredViewAsType(source, R.id.recycler_diet_plan, "field 'recyclerDietPlan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails here instead of running again. target is read into a local first so
    // the field can be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy. Any
    // later use of them in the fragment then gives a NullPointerException rather than touching
    // stale views.
    target.layoutHeight = null;
    target.linearHeightWeight = null;
    target.linaerPlan = null;
    target.imgProfile = null;
    target.linaerTrainnerPlan = null;
    target.txtHeight = null;
    target.txtUnit = null;
    target.txtWeight = null;
    target.txtWeightUnit = null;
    target.txtUserName = null;
    target.txtDietPlanTitle = null;
    target.txtDietPlanCost = null;
    target.txtDietPlanValidity = null;
    target.txtFitnessTitle = null;
    target.txtFitnessCost = null;
    target.txtFitnessValidity = null;
    target.txtCompleted = null;
    target.txtRemaining = null;
    target.txtBmr = null;
    target.txtDailyCalories = null;
    target.linaerCalories = null;
    target.txtCarbohydrates = null;
    target.txtProteins = null;
    target.txtFats = null;
    target.linaerBreakfast = null;
    target.txtMEALSAVAILABLE = null;
    target.recyclerFitnessPlan = null;
    target.recyclerDietPlan = null;
    target.txtBuyPlan = null;
    target.txtScheduleVisit = null;

    // Listeners are removed from the kept views because each anonymous listener holds the
    // fragment; otherwise the views would keep it reachable.
    txtBuyPlanClickView.setOnClickListener(null);
    txtBuyPlanClickView = null;
    txtScheduleVisitClickView.setOnClickListener(null);
    txtScheduleVisitClickView = null;
    imgProfileClickView.setOnClickListener(null);
    imgProfileClickView = null;
  }
}
