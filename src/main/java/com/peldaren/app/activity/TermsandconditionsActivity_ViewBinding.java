/*
 * Binds TermsandconditionsActivity's back arrow and WebView by id and forwards back-arrow clicks
 * to onViewClicked. unbind clears both fields and the listener, and throws if it is called twice.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class TermsandconditionsActivity_ViewBinding implements Unbinder {
  private TermsandconditionsActivity target;

  private View btnBackArrowView;

  @UiThread
  public TermsandconditionsActivity_ViewBinding(TermsandconditionsActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsandconditionsActivity_ViewBinding(final TermsandconditionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_back_arrow is missing from the layout, so the screen cannot open without it.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", ImageView.class);
    btnBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsandconditionsActivity target = this.target;
    // The target is nulled on the first unbind, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.webview = null;

    btnBackArrowView.setOnClickListener(null);
    btnBackArrowView = null;
  }
}
