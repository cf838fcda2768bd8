/*
 * Connects PlanListActivity's annotated fields to its layout. The constructor looks up the back
 * button and the title view in the given root, which is the window's decor view by default, and
 * casts them. It hooks the back button to onViewClicked through a debouncing listener. unbind
 * reverses this and may be called only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class PlanListActivity_ViewBinding implements Unbinder {
  private PlanListActivity target;

  private View view2131361914;

  @UiThread
  public PlanListActivity_ViewBinding(PlanListActivity target) {
    // With no root given, lookups search the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.txtTitle = null;

    // The listener is cleared on the stored view, because the activity's field was nulled just
    // above.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
