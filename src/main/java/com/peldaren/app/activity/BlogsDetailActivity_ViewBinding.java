/*
 * Connects BlogsDetailActivity's seven annotated fields to views under its window. Taps on the
 * menu button, the blog image and the play icon go to onViewClicked, which picks the action by
 * view id. unbind clears the fields and then the three listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class BlogsDetailActivity_ViewBinding implements Unbinder {
  private BlogsDetailActivity target;

  private View viewBtnMenuOpen;

  private View viewImgBlog;

  private View viewImgPlay;

  @UiThread
  public BlogsDetailActivity_ViewBinding(BlogsDetailActivity target) {
    // The activity form of the constructor uses the window's decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogsDetailActivity_ViewBinding(final BlogsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up first and cast afterwards, because the plain View is needed to
    // attach the listener while the typed reference goes into the field.
    view = Utils.findRequiredView(source, R.id.btn_menu_open, "field 'btnMenuOpen' and method 'onViewClicked'");
    target.btnMenuOpen = Utils.castView(view, R.id.btn_menu_open, "field 'btnMenuOpen'", Button.class);
    viewBtnMenuOpen = view;
    // Taps in quick succession are collapsed, so one tap on the play icon or the image does not
    // start a viewer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display content are looked up and cast in one step, and each throws if it is
    // missing from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_blog, "field 'imgBlog' and method 'onViewClicked'");
    target.imgBlog = Utils.castView(view, R.id.img_blog, "field 'imgBlog'", ImageView.class);
    viewImgBlog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogsDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenuOpen = null;
    target.title = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.imgBlog = null;
    target.imgPlay = null;
    target.txtTime = null;

    // The three clicked views are kept in their own fields, so their listeners can be cleared
    // after the target's fields are nulled, releasing their references to the activity.
    viewBtnMenuOpen.setOnClickListener(null);
    viewBtnMenuOpen = null;
    viewImgBlog.setOnClickListener(null);
    viewImgBlog = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
  }
}
