/*
 * Connects FitnessPlanDetailActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout, and later undoes that wiring. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the target. The two clickable views also get
 * a listener that forwards to onViewClicked, and they are kept in private fields. unbind clears
 * the target's fields and detaches those listeners, and it can run only once per binding.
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

public class FitnessPlanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private FitnessPlanDetailActivity target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    private View view7f0a00a6;
    private View view7f0a007a;

    @UiThread
    public FitnessPlanDetailActivity_ViewBinding(FitnessPlanDetailActivity target) {
        // With no explicit source, views are searched in the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FitnessPlanDetailActivity_ViewBinding(final FitnessPlanDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time and not later as a
        // null field.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        target.txtPlan = Utils.findRequiredViewAsType(source, R.id.txt_plan, "field 'txtPlan'", TextView.class);
        target.txtPlanTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_title, "field 'txtPlanTitle'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
        target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
        target.txtClasses = Utils.findRequiredViewAsType(source, R.id.txt_classes, "field 'txtClasses'", TextView.class);
        target.txtValidityBelow = Utils.findRequiredViewAsType(source, R.id.txt_validity_below, "field 'txtValidityBelow'", TextView.class);
        // For clickable views a plain lookup comes first, so the same View can be cast for the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_upgrade_plan, "field 'btnUpgradePlan' and method 'onViewClicked'");
        target.btnUpgradePlan = Utils.castView(view, R.id.btn_upgrade_plan, "field 'btnUpgradePlan'", Button.class);
        view7f0a00a6 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap on upgrade reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
        target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
        view7f0a007a = view;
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
        FitnessPlanDetailActivity target = this.target;
        // A second call throws instead of doing nothing, because the target reference has already
        // been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBanner = null;
        target.txtPlan = null;
        target.txtPlanTitle = null;
        target.txtPrice = null;
        target.txtDescription = null;
        target.txtSubTitle = null;
        target.txtValidity = null;
        target.txtClasses = null;
        target.txtValidityBelow = null;
        target.btnUpgradePlan = null;
        target.btnBackArrow = null;

        // Removing the listeners breaks the link from these views back to the activity that runs
        // through the anonymous listener classes.
        view7f0a00a6.setOnClickListener(null);
        view7f0a00a6 = null;
        view7f0a007a.setOnClickListener(null);
        view7f0a007a = null;
    }
}
