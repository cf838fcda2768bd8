/*
 * Connects CommentsActivity's annotated fields to views in its layout and routes clicks on the
 * back button, settings icon and comment icon to onViewClicked. unbind reverses this by nulling
 * the fields and removing the listeners. Each clickable view is also kept in a private field so
 * its listener can be removed later.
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

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View view2a9;

  private View view2c7;

  private View view2a1;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // The window's decor view is the root for every lookup, so any view inside the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field when the id is missing or has the
    // wrong type, so a layout change surfaces as soon as the views are bound.
    target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerNotification'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2a9 = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view2c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'imgComment' and method 'onViewClicked'");
    target.imgComment = Utils.castView(view, R.id.img_comment, "field 'imgComment'", ImageView.class);
    view2a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity target = this.target;
    // Bindings can be cleared once; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNotification = null;
    target.txtTitle = null;
    target.btnBack = null;
    target.imgSetting = null;
    target.imgComment = null;

    // Removing each listener stops the views from holding anonymous listeners that still reference
    // the activity.
    view2a9.setOnClickListener(null);
    view2a9 = null;
    view2c7.setOnClickListener(null);
    view2c7 = null;
    view2a1.setOnClickListener(null);
    view2a1 = null;
  }
}
