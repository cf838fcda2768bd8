/*
 * Binds HelpActivity's six view fields under a given root and routes clicks on btn_back and
 * btn_submit to onViewClicked. unbind nulls those fields and removes both listeners, and may run
 * only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Only the two clickable views are kept, so unbind can remove their listeners.
   */
  private View view2131361913;

  private View view2131361951;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the decor view as the root, so setContentView must run first, as it does in
    // HelpActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener. Each lookup fails with an error naming the field if the id
    // is missing or the type differs.
    target.txtTittle = Utils.findRequiredViewAsType(source, R.id.txt_tittle, "field 'txtTittle'", TextView.class);
    target.relativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'relativeHeader'", RelativeLayout.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
    target.edtExperiance = Utils.findRequiredViewAsType(source, R.id.edt_experiance, "field 'edtExperiance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131361951 = view;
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
    HelpActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTittle = null;
    target.relativeHeader = null;
    target.linearHeader = null;
    target.edtExperiance = null;
    target.btnSubmit = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
  }
}
