/*
 * Binds the views of the edit-post screen into EditPostActivity's fields and sends clicks on five
 * of them to the activity's single onViewClicked handler. The constructor finds each view by
 * resource id under the given source view and stores it in the matching target field. For each
 * clickable view it also keeps its own reference, so the listener can be detached later. unbind
 * reverses this by clearing every target field and every listener, and it may be called only once
 * per binding.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class EditPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditPostActivity target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the click listeners after
   * those fields are nulled.
   */
  private View imgBackClickView;
  private View btnBackArrowClickView;
  private View btnSubmitClickView;
  private View imgOneClickView;
  private View relativeOneClickView;

  @UiThread
  public EditPostActivity_ViewBinding(EditPostActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps do
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    btnBackArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so no separate click reference is kept for them.
    target.recycleImage = Utils.findRequiredViewAsType(source, R.id.recycleImage, "field 'recycleImage'", RecyclerView.class);
    target.horizantalSCroll = Utils.findRequiredViewAsType(source, R.id.horizantalSCroll, "field 'horizantalSCroll'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plusOne = Utils.findRequiredViewAsType(source, R.id.plus_one, "field 'plusOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeOne, "field 'relativeOne' and method 'onViewClicked'");
    target.relativeOne = Utils.castView(view, R.id.relativeOne, "field 'relativeOne'", RelativeLayout.class);
    relativeOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBackArrow = null;
    target.recycleImage = null;
    target.horizantalSCroll = null;
    target.btnSubmit = null;
    target.imgOne = null;
    target.plusOne = null;
    target.relativeOne = null;
    target.editDescription = null;

    // Detaching each listener stops the view from holding the anonymous listener, which references
    // the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnBackArrowClickView.setOnClickListener(null);
    btnBackArrowClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    imgOneClickView.setOnClickListener(null);
    imgOneClickView = null;
    relativeOneClickView.setOnClickListener(null);
    relativeOneClickView = null;
  }
}
