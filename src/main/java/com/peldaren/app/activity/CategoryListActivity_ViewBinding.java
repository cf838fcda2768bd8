/*
 * Binds CategoryListActivity's four view fields to its layout and sends btn_back clicks to
 * onViewClicked. unbind nulls those fields and removes the single listener. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so the binding stops referring to the activity.
   */
  private CategoryListActivity target;

  private View btnBackBound;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched untyped first, so the same view can be cast, stored in btnBackBound and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recycleViewCategory = Utils.findRequiredViewAsType(source, R.id.recycleViewCategory, "field 'recycleViewCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.recycleViewCategory = null;

    // Removing the listener releases the anonymous class that captured the activity.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
  }
}
