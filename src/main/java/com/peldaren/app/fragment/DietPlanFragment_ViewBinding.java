/*
 * Binds DietPlanFragment's annotated fields to its inflated layout. The constructor looks up each
 * view, casts it to its field's type and assigns it to the fragment. It also attaches click
 * listeners to the two buttons that forward to onViewClicked. unbind reverses this by nulling
 * every view field and detaching both listeners, and it can succeed only once. The fragment gets
 * this object from ButterKnife.bind and calls unbind from onDestroyView. Its callbacks then read
 * the nulled fields as the sign that the view is gone.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DietPlanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which also marks the binding
     * as cleared.
     */
    private DietPlanFragment target;

    /**
     * Kept so that unbind can still detach the listeners after the fragment's button fields have
     * been nulled.
     */
    private View btnDietPlanView;
    private View btnChangePlanView;

    @UiThread
    public DietPlanFragment_ViewBinding(final DietPlanFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_diet_plan, "field 'btnDietPlan' and method 'onViewClicked'");
        target.btnDietPlan = Utils.castView(view, R.id.btn_diet_plan, "field 'btnDietPlan'", Button.class);
        btnDietPlanView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // processed, so a quick double tap does not start the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method, which tells them apart by the clicked view's
                // id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType throws if the view is missing or is not of the requested class,
        // so a layout mismatch fails when the view is created rather than later.
        target.linearBeforeBuy = Utils.findRequiredViewAsType(source, R.id.linear_before_buy, "field 'linearBeforeBuy'", LinearLayout.class);
        target.txtPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_title, "field 'txtPlanTitle'", TextView.class);
        target.txtPlanPrice = Utils.findRequiredViewAsType(source, R.id.txt_plan_price, "field 'txtPlanPrice'", TextView.class);
        target.txtBreakfast = Utils.findRequiredViewAsType(source, R.id.txt_breakfast, "field 'txtBreakfast'", TextView.class);
        target.txtMorningSnacks = Utils.findRequiredViewAsType(source, R.id.txt_morning_snacks, "field 'txtMorningSnacks'", TextView.class);
        target.txtMeals = Utils.findRequiredViewAsType(source, R.id.txt_meals, "field 'txtMeals'", TextView.class);
        target.txtLunch = Utils.findRequiredViewAsType(source, R.id.txt_lunch, "field 'txtLunch'", TextView.class);
        target.txtEveningSnacks = Utils.findRequiredViewAsType(source, R.id.txt_evening_snacks, "field 'txtEveningSnacks'", TextView.class);
        target.txtDinner = Utils.findRequiredViewAsType(source, R.id.txt_dinner, "field 'txtDinner'", TextView.class);
        target.txtNoDays = Utils.findRequiredViewAsType(source, R.id.txt_no_days, "field 'txtNoDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_plan, "field 'btnChangePlan' and method 'onViewClicked'");
        target.btnChangePlan = Utils.castView(view, R.id.btn_change_plan, "field 'btnChangePlan'", Button.class);
        btnChangePlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearAfterBuy = Utils.findRequiredViewAsType(source, R.id.linear_after_buy, "field 'linearAfterBuy'", LinearLayout.class);
        target.txt_exp_date = Utils.findRequiredViewAsType(source, R.id.txt_exp_date, "field 'txt_exp_date'", TextView.class);
        target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", CircleImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.pageControl = Utils.findRequiredViewAsType(source, R.id.page_control, "field 'pageControl'", PageControl.class);
        target.recyclerDiet = Utils.findRequiredViewAsType(source, R.id.recycler_diet, "field 'recyclerDiet'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietPlanFragment target = this.target;
        // A second call throws instead of doing nothing. The target is cleared before the fields
        // are nulled, so any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields is what lets the fragment detect that its view is gone, as the
        // linearAfterBuy check in the reply callback does.
        target.btnDietPlan = null;
        target.linearBeforeBuy = null;
        target.txtPlanTitle = null;
        target.txtPlanPrice = null;
        target.txtBreakfast = null;
        target.txtMorningSnacks = null;
        target.txtMeals = null;
        target.txtLunch = null;
        target.txtEveningSnacks = null;
        target.txtDinner = null;
        target.txtNoDays = null;
        target.btnChangePlan = null;
        target.linearAfterBuy = null;
        target.txt_exp_date = null;
        target.imgHotel = null;
        target.viewPager = null;
        target.pageControl = null;
        target.recyclerDiet = null;

        // The anonymous listeners hold the fragment through the captured target, so removing them
        // stops the views from keeping the fragment reachable.
        btnDietPlanView.setOnClickListener(null);
        btnDietPlanView = null;
        btnChangePlanView.setOnClickListener(null);
        btnChangePlanView = null;
    }
}
