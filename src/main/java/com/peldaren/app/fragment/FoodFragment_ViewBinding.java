/*
 * Attaches the list and header views of the food layout to a FoodFragment's fields, failing during
 * binding if either id is missing or has another type. unbind nulls both fields and throws if it
 * runs a second time.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.recyclerFood = Utils.findRequiredViewAsType(source, R.id.recycler_food, "field 'recyclerFood'", RecyclerView.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    // The target doubles as the "still bound" flag, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop the views of its destroyed layout.
    target.recyclerFood = null;
    target.linearHeader = null;
  }
}
