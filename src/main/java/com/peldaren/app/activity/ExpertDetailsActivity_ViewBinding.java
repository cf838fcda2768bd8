/*
 * Connects ExpertDetailsActivity's fields to the views of its layout and routes clicks on the back
 * arrow, buy plan and schedule meeting buttons to its onViewClicked method. The two-argument
 * constructor resolves every id under the given source view and assigns the typed result to the
 * activity. unbind reverses this by nulling those fields and removing the three click listeners.
 * ButterKnife.bind in the activity's onCreate creates this object after setContentView.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null before doing anything else.
   */
  private ExpertDetailsActivity target;

  /**
   * Each of the three view fields holds one button that got a click listener, so unbind can detach
   * it.
   */
  private View view2131361914;

  private View view2131361915;

  private View view2131361947;

  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    // Searches from the window's decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.castView throws IllegalStateException when the found view is not a Button, using the
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // The listener calls the activity's handler through the captured target; debouncing suppresses
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here for
    // unbind.
    target.recycleReviews = Utils.findRequiredViewAsType(source, R.id.recycleReviews, "field 'recycleReviews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_plan, "field 'btnBuyPlan' and method 'onViewClicked'");
    target.btnBuyPlan = Utils.castView(view, R.id.btn_buy_plan, "field 'btnBuyPlan'", Button.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting' and method 'onViewClicked'");
    target.btnScheduleMeeting = Utils.castView(view, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting'", Button.class);
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.linearReviewRating = Utils.findRequiredViewAsType(source, R.id.linear_review_rating, "field 'linearReviewRating'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.recycleReviews = null;
    target.btnBuyPlan = null;
    target.btnScheduleMeeting = null;
    target.imgUser = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.txtMobile = null;
    target.linearReviewRating = null;
    target.txtTitle = null;
    target.txtDesc = null;

    // Removing the listeners breaks the link from each retained button back to the activity
    // captured inside its listener.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
  }
}
