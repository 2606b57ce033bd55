/*
 * Connects the two @BindView fields of FavouritesFragment to views inside an inflated layout and
 * clears them again. The constructor looks up each id in source and casts the view. unbind nulls
 * both fields and the stored target.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;

public class FavouritesFragment_ViewBinding implements Unbinder {
  private FavouritesFragment target;

  @UiThread
  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type. The quoted field name appears in that error.
    target.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rv_favourite, "field 'rvFavourite'", RecyclerView.class);
    target.containerNoFavItem = Utils.findRequiredViewAsType(source, R.id.container_no_item, "field 'containerNoFavItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesFragment target = this.target;
    // Unbinding works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavourite = null;
    target.containerNoFavItem = null;
  }
}
