/*
 * Wires the views of an OffersDetailActivity to its fields and sends clicks on five of them to its
 * onViewClicked method, then undoes that wiring on request. The constructor looks up each view by
 * id under a root view, checks its class and assigns it to the activity. The five clickable views
 * are also kept in this object so unbind can detach their listeners. unbind must run after the
 * constructor and at most once, and it leaves the activity's view fields null.
 */
package com.peldaren.app.activity;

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

public class OffersDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private OffersDetailActivity target;

    /**
     * The five views that got click listeners, held here so unbind can still remove those
     * listeners after it has nulled the activity's own fields.
     */
    private View view7f0800df;
    private View view7f0800f9;
    private View view7f080107;
    private View view7f08011a;
    private View view7f080099;

    /**
     * Binds against the window's decor view, so it can find views only after the activity has set
     * its content view; called earlier, the required lookups fail.
     */
    @UiThread
    public OffersDetailActivity_ViewBinding(OffersDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of another class, throws
     * IllegalStateException naming the field from the quoted description. The layout must
     * therefore hold all these ids with matching view types.
     */
    @UiThread
    public OffersDetailActivity_ViewBinding(final OffersDetailActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first, so the same reference can be cast
        // into the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f0800df = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards
        // the clicked view, so one onViewClicked handler serves all five clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_decrease, "field 'btnDecrease' and method 'onViewClicked'");
        target.btnDecrease = Utils.castView(view, R.id.btn_decrease, "field 'btnDecrease'", Button.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnNumber = Utils.findRequiredViewAsType(source, R.id.btn_number, "field 'btnNumber'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btnIncrease' and method 'onViewClicked'");
        target.btnIncrease = Utils.castView(view, R.id.btn_increase, "field 'btnIncrease'", Button.class);
        view7f080107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
        target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txtCategoryName'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
        target.txtSpecialPrice = Utils.findRequiredViewAsType(source, R.id.txt_special_price, "field 'txtSpecialPrice'", TextView.class);
        target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
        // The field name and the id differ here; the lookup depends only on R.id.viewPage.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
        target.pageControl = Utils.findRequiredViewAsType(source, R.id.page_control, "field 'pageControl'", PageControl.class);
        target.recycleViewcolors = Utils.findRequiredViewAsType(source, R.id.recycleViewcolors, "field 'recycleViewcolors'", RecyclerView.class);
        target.recycleViewsize = Utils.findRequiredViewAsType(source, R.id.recycleViewsize, "field 'recycleViewsize'", RecyclerView.class);
        target.recyclerSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_specification, "field 'recyclerSpecification'", RecyclerView.class);
        // Both linearAddToCart and btnAddToCart forward to onViewClicked, so the handler can
        // receive either view.
        view = Utils.findRequiredView(source, R.id.linear_add_to_cart, "field 'linearAddToCart' and method 'onViewClicked'");
        target.linearAddToCart = Utils.castView(view, R.id.linear_add_to_cart, "field 'linearAddToCart'", LinearLayout.class);
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onViewClicked'");
        target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
        view7f080099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txt_sub_category, "field 'txtSubCategory'", TextView.class);
        target.linearSpecification = Utils.findRequiredViewAsType(source, R.id.linear_specification, "field 'linearSpecification'", LinearLayout.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before anything else, so a repeated call hits the
        // IllegalStateException instead of running again.
        OffersDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity must not use these views once unbound.
        target.btnBack = null;
        target.txtTitle = null;
        target.btnDecrease = null;
        target.btnNumber = null;
        target.btnIncrease = null;
        target.txtName = null;
        target.txtMsg = null;
        target.imgBack = null;
        target.imgProfile = null;
        target.txtCategoryName = null;
        target.txtPrice = null;
        target.txtProductPrice = null;
        target.txtSpecialPrice = null;
        target.txtShippingPrice = null;
        target.viewPager = null;
        target.pageControl = null;
        target.recycleViewcolors = null;
        target.recycleViewsize = null;
        target.recyclerSpecification = null;
        target.linearAddToCart = null;
        target.btnAddToCart = null;
        target.txtSubCategory = null;
        target.linearSpecification = null;
        target.txtDescription = null;

        // Removing the listeners frees the anonymous listener objects, each of which holds the
        // activity and would otherwise stay reachable through the views.
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
        view7f0800f9.setOnClickListener(null);
        view7f0800f9 = null;
        view7f080107.setOnClickListener(null);
        view7f080107 = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080099.setOnClickListener(null);
        view7f080099 = null;
    }
}
