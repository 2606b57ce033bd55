/*
 * Finds the fragment's three bound views in an inflated layout, assigns them to its fields, and
 * routes the floating button's clicks to onClickFloatingButton through a debouncing listener. The
 * lookups throw when a required id is missing or the view has the wrong type. unbind clears the
 * fields and the click listener and nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;

public class TrendingFagment_ViewBinding implements Unbinder {
  private TrendingFagment target;

  private View statusButtonView;

  @UiThread
  public TrendingFagment_ViewBinding(final TrendingFagment target, View source) {
    this.target = target;

    View view;
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_trending, "field 'rvStatus'", RecyclerView.class);
    target.srlResults = Utils.findRequiredViewAsType(source, R.id.srl_trending, "field 'srlResults'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_staus, "field 'fbStatus' and method 'onClickFloatingButton'");
    target.fbStatus = Utils.castView(view, R.id.fb_staus, "field 'fbStatus'", FloatingActionButton.class);
    // Kept so that unbind can detach the click listener after the fragment's field has been
    // cleared.
    statusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatingButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatus = null;
    target.srlResults = null;
    target.fbStatus = null;

    statusButtonView.setOnClickListener(null);
    statusButtonView = null;
  }
}
