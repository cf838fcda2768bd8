/*
 * Connects CardDetailActivity's fields to the views in its layout, sends clicks on four of those
 * views to the activity's onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches under any root view it
 * is given. Each lookup requires its view: Butter Knife's Utils throws IllegalStateException
 * naming the quoted field when the id is absent or the view has a different type. The four
 * clickable views are also kept in private fields, so unbind can remove their listeners after it
 * has nulled the activity's fields.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Null after unbind, and that is how a second unbind is detected.
   */
  private CardDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off this view. The other three Bound fields
   * serve the same purpose.
   */
  private View imgBackBound;

  private View btnPpayBound;

  private View linearCouponBound;

  private View txtRemoveBound;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // This must run after setContentView, because the decor view holds the layout's views only
    // from then on.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because the same object is needed for the cast field, for
    // imgBackBound and for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBound = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // runnable posted after the first click has run, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity can tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    target.edtEditMonth = Utils.findRequiredViewAsType(source, R.id.edt_edit_month, "field 'edtEditMonth'", EditText.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'edtYear'", EditText.class);
    target.edtCvv = Utils.findRequiredViewAsType(source, R.id.edt_cvv, "field 'edtCvv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Ppay, "field 'btnPpay' and method 'onViewClicked'");
    target.btnPpay = Utils.castView(view, R.id.btn_Ppay, "field 'btnPpay'", Button.class);
    btnPpayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalCalories = Utils.findRequiredViewAsType(source, R.id.txt_total_calories, "field 'txtTotalCalories'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBarCyclic = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBarCyclic'", ProgressBar.class);
    target.linearWeb = Utils.findRequiredViewAsType(source, R.id.linear_web, "field 'linearWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_coupon, "field 'linearCoupon' and method 'onViewClicked'");
    target.linearCoupon = Utils.castView(view, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
    linearCouponBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCouponAmount = Utils.findRequiredViewAsType(source, R.id.txt_coupon_amount, "field 'txtCouponAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_remove, "field 'txtRemove' and method 'onViewClicked'");
    target.txtRemove = Utils.castView(view, R.id.txt_remove, "field 'txtRemove'", TextView.class);
    txtRemoveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearAppliedCoupon = Utils.findRequiredViewAsType(source, R.id.linear_applied_coupon, "field 'linearAppliedCoupon'", LinearLayout.class);
    target.linearParentCoupon = Utils.findRequiredViewAsType(source, R.id.linear_parent_coupon, "field 'linearParentCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind stops here, before it would touch the already-cleared Bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so after this call the binding no longer holds the activity.
    this.target = null;

    target.imgBack = null;
    target.edtCardNumber = null;
    target.edtEditMonth = null;
    target.edtYear = null;
    target.edtCvv = null;
    target.btnPpay = null;
    target.txtTotalCalories = null;
    target.webView = null;
    target.progressBarCyclic = null;
    target.linearWeb = null;
    target.linearCoupon = null;
    target.txtCouponAmount = null;
    target.txtRemove = null;
    target.linearAppliedCoupon = null;
    target.linearParentCoupon = null;

    // Removing each listener drops an anonymous class that holds the activity through the captured
    // target.
    imgBackBound.setOnClickListener(null);
    imgBackBound = null;
    btnPpayBound.setOnClickListener(null);
    btnPpayBound = null;
    linearCouponBound.setOnClickListener(null);
    linearCouponBound = null;
    txtRemoveBound.setOnClickListener(null);
    txtRemoveBound = null;
  }
}
