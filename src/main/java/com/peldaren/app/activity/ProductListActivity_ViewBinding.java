/*
 * Binds the views of a ProductListActivity layout into that activity's fields and sends clicks on
 * the back button and the cart image to its onViewClicked method. The constructor looks up each
 * view by id under a root view, casts it to the field's type and stores it. unbind reverses this
 * by nulling the fields and detaching both click listeners. The constructor must run first, and
 * unbind may run only once per instance.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProductListActivity target;

  private View view2131361913;

  private View view2131362144;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched as a plain View so the same reference can be cast into the field and also kept
    // privately for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131361913 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, and passes the clicked view so onViewClicked can tell the back button from the
    // cart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recycleViewCategory = Utils.findRequiredViewAsType(source, R.id.recycleViewCategory, "field 'recycleViewCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", ImageView.class);
    view2131362144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_count, "field 'txtCartCount'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.recycleViewCategory = null;
    target.imgCart = null;
    target.txtCartCount = null;
    target.edtSearch = null;

    // Uses the privately kept views, since the activity's fields were nulled just above.
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
  }
}
