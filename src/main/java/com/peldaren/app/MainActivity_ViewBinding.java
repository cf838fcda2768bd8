/*
 * Connects MainActivity's view fields to views looked up by ID under a root view, and routes
 * clicks on three of them to the activity's onViewClicked. The constructor runs every lookup and
 * listener setup once, and unbind later undoes both. Lookups throw if a required ID is missing or
 * has the wrong type. After one unbind, a second call throws.
 */
package com.peldaren.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is what detects a
   * repeated unbind.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View btnMenuOpenView;

  private View linearHeaderView;

  private View myToolbarView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.btn_menu_open, "field 'btnMenuOpen' and method 'onViewClicked'");
    target.btnMenuOpen = Utils.castView(view, R.id.btn_menu_open, "field 'btnMenuOpen'", Button.class);
    btnMenuOpenView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this handler, so onViewClicked must tell them apart by
        // the clicked view's ID.
        target.onViewClicked(clicked);
      }
    });
    // Looks up the view and casts it in one step, throwing if the view is not of the given class.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    target.drawerLayoutNew = Utils.findRequiredViewAsType(source, R.id.drawer_layout_new, "field 'drawerLayoutNew'", DrawerLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The header gets the same field-plus-click treatment as the menu button.
    view = Utils.findRequiredView(source, R.id.linear_header, "field 'linearHeader' and method 'onViewClicked'");
    target.linearHeader = Utils.castView(view, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
    linearHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lstNave = Utils.findRequiredViewAsType(source, R.id.lst_nave, "field 'lstNave'", ListView.class);
    target.navlayout = Utils.findRequiredViewAsType(source, R.id.navlayout, "field 'navlayout'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.bottomNavDietPlan = Utils.findRequiredViewAsType(source, R.id.bottom_nav_diet_plan, "field 'bottomNavDietPlan'", BottomNavigationView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.bottomNavigationMyfitness = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_myfitness, "field 'bottomNavigationMyfitness'", BottomNavigationView.class);
    // The toolbar as a whole is clickable and reports through the same handler.
    view = Utils.findRequiredView(source, R.id.my_toolbar, "field 'myToolbar' and method 'onViewClicked'");
    target.myToolbar = Utils.castView(view, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    myToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", LinearLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.txtCartCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_count, "field 'txtCartCount'", TextView.class);
    target.bottomNavigationExpert = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_expert, "field 'bottomNavigationExpert'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields are nulled, so this binding no longer points at the
    // activity.
    this.target = null;

    // Drops the activity's references to its views; reading any of these fields after unbind gives
    // null.
    target.btnMenuOpen = null;
    target.txvTitle = null;
    target.frameContainer = null;
    target.drawerLayoutNew = null;
    target.txtName = null;
    target.linearHeader = null;
    target.lstNave = null;
    target.navlayout = null;
    target.profileImage = null;
    target.bottomNavDietPlan = null;
    target.navigation = null;
    target.imgLogo = null;
    target.bottomNavigationMyfitness = null;
    target.myToolbar = null;
    target.relativeContent = null;
    target.imgCart = null;
    target.txtCartCount = null;
    target.bottomNavigationExpert = null;

    // Each listener captured the activity, so removing it through the stored views drops that
    // reference.
    btnMenuOpenView.setOnClickListener(null);
    btnMenuOpenView = null;
    linearHeaderView.setOnClickListener(null);
    linearHeaderView = null;
    myToolbarView.setOnClickListener(null);
    myToolbarView = null;
  }
}
