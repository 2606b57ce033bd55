/*
 * Binds HomeFragment's views with ButterKnife. The constructor finds R.id.rv_home in the inflated
 * view and assigns it to rvHome, and unbind clears that field so the fragment no longer holds the
 * view. A second unbind throws, because target is set to null the first time.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;

/**
 * Binds the category grid from the fragment's inflated layout.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
