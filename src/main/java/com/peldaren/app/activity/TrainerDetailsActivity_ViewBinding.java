/*
 * Connects TrainerDetailsActivity's view fields to views in a layout and sends clicks on its three
 * buttons to its onViewClicked. The constructor finds each required view by id under a root view
 * and casts it to the field's type. It stores each view on the target and keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears the target's fields and
 * listeners and may run only once.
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

public class TrainerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings have already been
   * cleared.
   */
  private TrainerDetailsActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131361914;

  private View view2131361915;

  private View view2131361947;

  @UiThread
  public TrainerDetailsActivity_ViewBinding(TrainerDetailsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content;
    // setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainerDetailsActivity_ViewBinding(final TrainerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, so the activity must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.recycleReviews = Utils.findRequiredViewAsType(source, R.id.recycleReviews, "field 'recycleReviews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_plan, "field 'btnBuyPlan' and method 'onViewClicked'");
    target.btnBuyPlan = Utils.castView(view, R.id.btn_buy_plan, "field 'btnBuyPlan'", Button.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting' and method 'onViewClicked'");
    target.btnScheduleMeeting = Utils.castView(view, R.id.btn_schedule_meeting, "field 'btnScheduleMeeting'", Button.class);
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to CircleImageView, so the layout must declare that class under this id or the binding
    // throws.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.linearReviewRating = Utils.findRequiredViewAsType(source, R.id.linear_review_rating, "field 'linearReviewRating'", LinearLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainerDetailsActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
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
    target.txtDesc = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
  }
}
