/*
 * Binds GoalActivity's view fields to views found under a given root and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id, casts it to the field's type,
 * and stores the clickable ones in their own fields. unbind uses those fields to detach the
 * listeners after nulling every target field. unbind may run only once.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class GoalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private GoalActivity target;

  /**
   * The five clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131361914;

  private View view2131362231;

  private View view2131362230;

  private View view2131362229;

  private View view2131362434;

  @UiThread
  public GoalActivity_ViewBinding(GoalActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. GoalActivity
    // calls ButterKnife.bind after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalActivity_ViewBinding(final GoalActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back_arrow, "field 'btnBackArrow' and method 'onViewClicked'");
    target.btnBackArrow = Utils.castView(view, R.id.btn_back_arrow, "field 'btnBackArrow'", Button.class);
    view2131361914 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled. This limits double taps, for example two requests from Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLossWeight, "field 'linearLossWeight' and method 'onViewClicked'");
    target.linearLossWeight = Utils.castView(view, R.id.linearLossWeight, "field 'linearLossWeight'", LinearLayout.class);
    view2131362231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearKeepWeight, "field 'linearKeepWeight' and method 'onViewClicked'");
    target.linearKeepWeight = Utils.castView(view, R.id.linearKeepWeight, "field 'linearKeepWeight'", LinearLayout.class);
    view2131362230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGainWeight, "field 'linearGainWeight' and method 'onViewClicked'");
    target.linearGainWeight = Utils.castView(view, R.id.linearGainWeight, "field 'linearGainWeight'", LinearLayout.class);
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtNext only gets its field set; Next taps are caught by relativeNext, which holds the
    // listener.
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_next, "field 'relativeNext' and method 'onViewClicked'");
    target.relativeNext = Utils.castView(view, R.id.relative_next, "field 'relativeNext'", RelativeLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.imgLoss = Utils.findRequiredViewAsType(source, R.id.img_loss, "field 'imgLoss'", ImageView.class);
    target.txtLoss = Utils.findRequiredViewAsType(source, R.id.txt_loss, "field 'txtLoss'", TextView.class);
    target.imgKeep = Utils.findRequiredViewAsType(source, R.id.img_keep, "field 'imgKeep'", ImageView.class);
    target.txtKeep = Utils.findRequiredViewAsType(source, R.id.txt_keep, "field 'txtKeep'", TextView.class);
    target.imgGain = Utils.findRequiredViewAsType(source, R.id.img_gain, "field 'imgGain'", ImageView.class);
    target.txtGain = Utils.findRequiredViewAsType(source, R.id.txt_gain, "field 'txtGain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackArrow = null;
    target.linearLossWeight = null;
    target.linearKeepWeight = null;
    target.linearGainWeight = null;
    target.txtNext = null;
    target.relativeNext = null;
    target.imgLoss = null;
    target.txtLoss = null;
    target.imgKeep = null;
    target.txtKeep = null;
    target.imgGain = null;
    target.txtGain = null;

    // Clearing the listeners stops the views from holding references to the activity through the
    // click callbacks.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
    view2131362230.setOnClickListener(null);
    view2131362230 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
