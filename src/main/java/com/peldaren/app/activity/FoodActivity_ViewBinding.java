/*
 * Wires FoodActivity's RecyclerView field and back-arrow click to the inflated layout, and undoes
 * that wiring in unbind. The back arrow's view is kept in a private field so its listener can be
 * removed. A second unbind throws because the target has already been cleared.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class FoodActivity_ViewBinding implements Unbinder {
    private FoodActivity target;

    private View view7f0a007a;

    @UiThread
    public FoodActivity_ViewBinding(FoodActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodActivity_ViewBinding(final FoodActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerFood = Utils.findRequiredViewAsType(source, R.id.recycler_food, "field 'recyclerFood'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
        target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
        view7f0a007a = view;
        // A debounced listener, so a quick double tap calls onViewClicked, and therefore
        // onBackPressed, only once before the main thread re-enables clicks.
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
        FoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFood = null;
        target.btnBackArrow = null;

        view7f0a007a.setOnClickListener(null);
        view7f0a007a = null;
    }
}
