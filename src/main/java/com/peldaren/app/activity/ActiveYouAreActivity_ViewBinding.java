/*
 * Connects ActiveYouAreActivity's fields to the views in its layout and sends clicks on the
 * back-arrow button and on the relative_next layout to the activity's onViewClicked. The
 * constructor looks up each view under a root view, which is the window's decor view by default,
 * and casts it to the field's type. It keeps the two clickable views in fields so that unbind can
 * detach their listeners later. unbind may run only once; it clears the activity's view fields and
 * both listeners.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class ActiveYouAreActivity_ViewBinding implements Unbinder {
  private ActiveYouAreActivity target;

  private View view7f0a00c3;

  private View view7f0a03b0;

  @UiThread
  public ActiveYouAreActivity_ViewBinding(ActiveYouAreActivity target) {
    // The one-argument form searches from the decor view, so the activity must already have called
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveYouAreActivity_ViewBinding(final ActiveYouAreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    // The view is kept so unbind can remove the listener; the anonymous listener holds target, so
    // a listener left attached keeps the activity reachable from the view.
    view7f0a00c3 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view7f0a03b0 = view;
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
    ActiveYouAreActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.recycleView = null;
    target.txtNext = null;
    target.relativeNext = null;

    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
  }
}
