/*
 * Binds SocialFragment's five view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The fragment creates it through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  @UiThread
  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.recycleSocialPost = Utils.findRequiredViewAsType(source, R.id.recycleSocialPost, "field 'recycleSocialPost'", RecyclerView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", LinearLayout.class);
    target.imgAddPost = Utils.findRequiredViewAsType(source, R.id.img_newpost, "field 'imgAddPost'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.liearSearch = Utils.findRequiredViewAsType(source, R.id.liear_search, "field 'liearSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSocialPost = null;
    target.relativeContent = null;
    target.imgAddPost = null;
    target.editSearch = null;
    target.liearSearch = null;
  }
}
