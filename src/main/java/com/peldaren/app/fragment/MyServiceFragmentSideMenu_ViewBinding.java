/*
 * Binds MyServiceFragmentSideMenu's grid and search fields to views in its layout, and nulls them
 * on unbind.
 */
package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class MyServiceFragmentSideMenu_ViewBinding implements Unbinder {
  private MyServiceFragmentSideMenu target;

  @UiThread
  public MyServiceFragmentSideMenu_ViewBinding(MyServiceFragmentSideMenu target, View source) {
    this.target = target;

    // Throws if either id is absent from the layout or the view has another type; the quoted text
    // names the field in that message.
    target.recycleFitness = Utils.findRequiredViewAsType(source, R.id.recycleFitness, "field 'recycleFitness'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceFragmentSideMenu target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFitness = null;
    target.editSearch = null;
  }
}
