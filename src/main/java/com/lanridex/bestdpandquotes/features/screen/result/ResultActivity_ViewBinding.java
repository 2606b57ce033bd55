/*
 * Wires a ResultActivity's views to its fields by resource id and routes clicks on the floating
 * button to the activity's onClickFloatingButton. One constructor looks views up in the activity's
 * window decor view, the other in any root it is given. unbind then nulls the fields and detaches
 * the click listener, and it may be called only once.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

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
import com.google.android.gms.ads.AdView;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View fbStatusView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.srlResults = Utils.findRequiredViewAsType(source, R.id.srl_status, "field 'srlResults'", SwipeRefreshLayout.class);
    // Looked up once and used both for the field and for the click listener; if the id is missing,
    // the lookup throws with a message naming the field and the method.
    View view = Utils.findRequiredView(source, R.id.fb_staus, "field 'fbStatus' and method 'onClickFloatingButton'");
    target.fbStatus = Utils.castView(view, R.id.fb_staus, "field 'fbStatus'", FloatingActionButton.class);
    fbStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatingButton();
      }
    });
    target.adStatus = Utils.findRequiredViewAsType(source, R.id.ad_status, "field 'adStatus'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatus = null;
    target.srlResults = null;
    target.fbStatus = null;
    target.adStatus = null;

    fbStatusView.setOnClickListener(null);
    fbStatusView = null;
  }
}
