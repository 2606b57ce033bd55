/*
 * Connects HomeActivity's bottomNavigation field to the view with that id. It searches either the
 * window's decor view or a supplied root, and clears the field again on unbind, which may run only
 * once.
 */
package com.lanridex.bestdpandquotes.features.screen.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binding an activity searches its whole window, since the activity has no single root view of
    // its own.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
