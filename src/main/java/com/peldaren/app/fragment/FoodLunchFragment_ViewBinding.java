/*
 * Attaches the recycler and header views of the shared food layout to a FoodLunchFragment's
 * fields. unbind nulls them and throws if the bindings were already cleared.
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

public class FoodLunchFragment_ViewBinding implements Unbinder {
  private FoodLunchFragment target;

  @UiThread
  public FoodLunchFragment_ViewBinding(FoodLunchFragment target, View source) {
    this.target = target;

    // Both lookups fail with an error naming the field if the layout lacks the id or it holds
    // another view type.
    target.recyclerFood = Utils.findRequiredViewAsType(source, R.id.recycler_food, "field 'recyclerFood'", RecyclerView.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodLunchFragment target = this.target;
    // A repeated unbind is rejected because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFood = null;
    target.linearHeader = null;
  }
}
