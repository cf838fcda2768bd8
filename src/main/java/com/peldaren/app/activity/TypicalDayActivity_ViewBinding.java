/*
 * Connects TypicalDayActivity's four view fields to layout views and sends clicks on the back
 * arrow and the next container to its onViewClicked. The constructor looks up each view by id
 * under a root view, defaulting to the window's decor view. It keeps both clickable views so that
 * unbind can remove their listeners. unbind clears all of this and throws on a second call.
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

public class TypicalDayActivity_ViewBinding implements Unbinder {
  private TypicalDayActivity target;

  private View view2131361914;

  private View view2131362434;

  @UiThread
  public TypicalDayActivity_ViewBinding(TypicalDayActivity target) {
    // The decor view root requires setContentView to have already run, or the required-view
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalDayActivity_ViewBinding(final TypicalDayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    // The next area must be a RelativeLayout in the layout, since the cast below checks the type.
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view2131362434 = view;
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
    TypicalDayActivity target = this.target;
    // Guards against a second unbind after the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.recycleView = null;
    target.txtNext = null;
    target.relativeNext = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
