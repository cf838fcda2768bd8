/*
 * Connects AddFoodActivity's fields to its layout views and routes every clickable view to the
 * activity's single onViewClicked, which must switch on the view id. The constructor looks each id
 * up under a root view, casts it to the field's type, and for clickable views also keeps the view
 * and attaches a debounced listener. unbind reverses this: it clears the activity's fields and
 * detaches the listeners kept here, and it may run only once.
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

/**
 * Binds AddFoodActivity's calorie figures, four food slots and suggestion buttons; clicks go to onViewClicked.
 */
public class AddFoodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private AddFoodActivity target;

  /**
   * One reference for each view with a click listener, kept only so unbind can remove that
   * listener again.
   */
  private View viewBtnBack;

  private View viewImgAddOne;

  private View viewImgCloseOne;

  private View viewImgAddTwo;

  private View viewImgCloseTwo;

  private View viewImgAddThree;

  private View viewImgCloseThree;

  private View viewImgAddFour;

  private View viewImgCloseFour;

  private View viewBtnChefSuggestion;

  private View viewBtnExpertSuggestion;

  private View viewBtnPreferred;

  private View viewBtnOrder;

  @UiThread
  public AddFoodActivity_ViewBinding(AddFoodActivity target) {
    // Searches the whole window through the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the layout lacks
    // the id; castView fails likewise if the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Butterknife's debouncing listener ignores clicks on any debounced view until the main thread
    // runs its reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the calorie and macro texts are display-only, so they are bound without a
    // listener or a kept reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtSelectedCalories = Utils.findRequiredViewAsType(source, R.id.txt_selected_calories, "field 'txtSelectedCalories'", TextView.class);
    target.txtTotalCalories = Utils.findRequiredViewAsType(source, R.id.txt_total_calories, "field 'txtTotalCalories'", TextView.class);
    target.txtCarbs = Utils.findRequiredViewAsType(source, R.id.txt_carbs, "field 'txtCarbs'", TextView.class);
    target.txtProtien = Utils.findRequiredViewAsType(source, R.id.txt_protien, "field 'txtProtien'", TextView.class);
    target.txtFat = Utils.findRequiredViewAsType(source, R.id.txt_fat, "field 'txtFat'", TextView.class);
    // Each of the four slots has the same trio: an image to show the food, an add button and a
    // close button.
    target.imgFoodOne = Utils.findRequiredViewAsType(source, R.id.img_food_one, "field 'imgFoodOne'", ImageView.class);
    // The add and close buttons of every slot share onViewClicked, so that method tells the slot
    // and the action apart by id alone.
    view = Utils.findRequiredView(source, R.id.img_add_one, "field 'imgAddOne' and method 'onViewClicked'");
    target.imgAddOne = Utils.castView(view, R.id.img_add_one, "field 'imgAddOne'", ImageView.class);
    viewImgAddOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_one, "field 'imgCloseOne' and method 'onViewClicked'");
    target.imgCloseOne = Utils.castView(view, R.id.img_close_one, "field 'imgCloseOne'", ImageView.class);
    viewImgCloseOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFoodTwo = Utils.findRequiredViewAsType(source, R.id.img_food_two, "field 'imgFoodTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_add_two, "field 'imgAddTwo' and method 'onViewClicked'");
    target.imgAddTwo = Utils.castView(view, R.id.img_add_two, "field 'imgAddTwo'", ImageView.class);
    viewImgAddTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_two, "field 'imgCloseTwo' and method 'onViewClicked'");
    target.imgCloseTwo = Utils.castView(view, R.id.img_close_two, "field 'imgCloseTwo'", ImageView.class);
    viewImgCloseTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third slot is bound in the same way as the first two.
    target.imgFoodThree = Utils.findRequiredViewAsType(source, R.id.img_food_three, "field 'imgFoodThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_add_three, "field 'imgAddThree' and method 'onViewClicked'");
    target.imgAddThree = Utils.castView(view, R.id.img_add_three, "field 'imgAddThree'", ImageView.class);
    viewImgAddThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_three, "field 'imgCloseThree' and method 'onViewClicked'");
    target.imgCloseThree = Utils.castView(view, R.id.img_close_three, "field 'imgCloseThree'", ImageView.class);
    viewImgCloseThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth and last slot repeats the pattern.
    target.imgFoodFour = Utils.findRequiredViewAsType(source, R.id.img_food_four, "field 'imgFoodFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_add_four, "field 'imgAddFour' and method 'onViewClicked'");
    target.imgAddFour = Utils.castView(view, R.id.img_add_four, "field 'imgAddFour'", ImageView.class);
    viewImgAddFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_four, "field 'imgCloseFour' and method 'onViewClicked'");
    target.imgCloseFour = Utils.castView(view, R.id.img_close_four, "field 'imgCloseFour'", ImageView.class);
    viewImgCloseFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four buttons below the slots all reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.btn_chef_suggestion, "field 'btnChefSuggestion' and method 'onViewClicked'");
    target.btnChefSuggestion = Utils.castView(view, R.id.btn_chef_suggestion, "field 'btnChefSuggestion'", Button.class);
    viewBtnChefSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expert_suggestion, "field 'btnExpertSuggestion' and method 'onViewClicked'");
    target.btnExpertSuggestion = Utils.castView(view, R.id.btn_expert_suggestion, "field 'btnExpertSuggestion'", Button.class);
    viewBtnExpertSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preferred, "field 'btnPreferred' and method 'onViewClicked'");
    target.btnPreferred = Utils.castView(view, R.id.btn_preferred, "field 'btnPreferred'", Button.class);
    viewBtnPreferred = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view bound; its kept reference is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    viewBtnOrder = view;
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
    // Reads the target into a local first, so a second call can be detected before anything is
    // cleared.
    AddFoodActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view after this point and must not touch
    // these fields.
    target.btnBack = null;
    target.title = null;
    target.txtSelectedCalories = null;
    target.txtTotalCalories = null;
    target.txtCarbs = null;
    target.txtProtien = null;
    target.txtFat = null;
    target.imgFoodOne = null;
    target.imgAddOne = null;
    target.imgCloseOne = null;
    target.imgFoodTwo = null;
    target.imgAddTwo = null;
    target.imgCloseTwo = null;
    target.imgFoodThree = null;
    target.imgAddThree = null;
    target.imgCloseThree = null;
    target.imgFoodFour = null;
    target.imgAddFour = null;
    target.imgCloseFour = null;
    target.btnChefSuggestion = null;
    target.btnExpertSuggestion = null;
    target.btnPreferred = null;
    target.btnOrder = null;

    // Removes each listener, since the anonymous listeners hold the target and would otherwise
    // keep it reachable through the views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgAddOne.setOnClickListener(null);
    viewImgAddOne = null;
    viewImgCloseOne.setOnClickListener(null);
    viewImgCloseOne = null;
    viewImgAddTwo.setOnClickListener(null);
    viewImgAddTwo = null;
    viewImgCloseTwo.setOnClickListener(null);
    viewImgCloseTwo = null;
    viewImgAddThree.setOnClickListener(null);
    viewImgAddThree = null;
    viewImgCloseThree.setOnClickListener(null);
    viewImgCloseThree = null;
    viewImgAddFour.setOnClickListener(null);
    viewImgAddFour = null;
    viewImgCloseFour.setOnClickListener(null);
    viewImgCloseFour = null;
    viewBtnChefSuggestion.setOnClickListener(null);
    viewBtnChefSuggestion = null;
    viewBtnExpertSuggestion.setOnClickListener(null);
    viewBtnExpertSuggestion = null;
    viewBtnPreferred.setOnClickListener(null);
    viewBtnPreferred = null;
    // Each kept view is nulled after its listener is removed, so this binding holds no views
    // either.
    viewBtnOrder.setOnClickListener(null);
    viewBtnOrder = null;
  }
}
