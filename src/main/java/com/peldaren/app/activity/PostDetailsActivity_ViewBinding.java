/*
 * Connects PostDetailsActivity's layout views to its fields and sends clicks from ten of those
 * views to the activity's single onViewClicked method, which receives the tapped view. The
 * constructor looks up each view by id in a fixed order. It keeps each clickable view in a private
 * field so that unbind can later detach its listener. Unbind clears the activity's fields and the
 * listeners in one pass and can run only once for each binding.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PostDetailsActivity's post views; the action views call onViewClicked.
 */
public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private PostDetailsActivity target;

  /**
   * Each of these fields holds a clicked view so unbind can still reach it after the matching
   * activity field has been nulled; views without a listener need no such field.
   */
  private View viewBtnBackArrow;

  private View viewUserImage;

  private View viewTxtLike;

  private View viewImgEdit;

  private View viewImgDelete;

  private View viewImgChat;

  private View viewLinearLike;

  private View viewLinearComment;

  private View viewLinearShare;

  private View viewBtnLike;

  /**
   * Binds against the window's decor view, so it must run after setContentView has installed the
   * layout, or the first required lookup throws.
   */
  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    // Lookups run in order; a required id missing from source throws IllegalStateException naming
    // the field, which leaves the fields assigned before it set and the rest unset.
    this.target = target;

    View view;
    // This uses findRequiredView followed by castView, not the one-step typed lookup, because the
    // untyped view is also needed for the listener and for viewBtnBackArrow.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    viewBtnBackArrow = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so onViewClicked must tell
        // the ten views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtTimeAgo = Utils.findRequiredViewAsType(source, R.id.txt_time_ago, "field 'txtTimeAgo'", TextView.class);
    target.linearEditDelete = Utils.findRequiredViewAsType(source, R.id.linear_edit_delete, "field 'linearEditDelete'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'txtLike' and method 'onViewClicked'");
    target.txtLike = Utils.castView(view, R.id.txt_like, "field 'txtLike'", TextView.class);
    viewTxtLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    // The failure message names the field viewPager, not the id viewPage, so an error points to
    // the activity member.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.pageControl = Utils.findRequiredViewAsType(source, R.id.page_control, "field 'pageControl'", PageControl.class);
    target.linearViewpager = Utils.findRequiredViewAsType(source, R.id.linear_viewpager, "field 'linearViewpager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat' and method 'onViewClicked'");
    target.imgChat = Utils.castView(view, R.id.img_chat, "field 'imgChat'", ImageView.class);
    viewImgChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_like, "field 'linearLike' and method 'onViewClicked'");
    target.linearLike = Utils.castView(view, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    viewLinearLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_comment, "field 'linearComment' and method 'onViewClicked'");
    target.linearComment = Utils.castView(view, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    viewLinearComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'onViewClicked'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    viewLinearShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // btnLike, txtLike and linearLike all reach the same onViewClicked, so any like handling there
    // has to separate them by id.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", Button.class);
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUnlike = Utils.findRequiredViewAsType(source, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the nulling below still
    // reaches the activity while a repeated call throws.
    PostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field that the constructor assigned is nulled so that the activity no longer
    // holds the layout's views.
    target.btnBackArrow = null;
    target.userImage = null;
    target.txtName = null;
    target.txtLocation = null;
    target.txtTimeAgo = null;
    target.linearEditDelete = null;
    target.txtDescription = null;
    target.txtLike = null;
    target.imgLike = null;
    target.txtComment = null;
    target.viewPager = null;
    target.pageControl = null;
    target.linearViewpager = null;
    target.imgEdit = null;
    target.imgDelete = null;
    target.imgChat = null;
    target.linearLike = null;
    target.linearComment = null;
    target.linearShare = null;
    target.txtTitle = null;
    target.btnLike = null;
    target.imgUnlike = null;

    // Listeners are removed through the retained views because the activity's fields are already
    // null; each listener captures target, so this drops those references too.
    viewBtnBackArrow.setOnClickListener(null);
    viewBtnBackArrow = null;
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewTxtLike.setOnClickListener(null);
    viewTxtLike = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewImgChat.setOnClickListener(null);
    viewImgChat = null;
    viewLinearLike.setOnClickListener(null);
    viewLinearLike = null;
    viewLinearComment.setOnClickListener(null);
    viewLinearComment = null;
    viewLinearShare.setOnClickListener(null);
    viewLinearShare = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
  }
}
