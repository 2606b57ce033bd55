/*
 * Wires a FavouritesVH to the views under a given root. The constructor looks up seven views by
 * id, casts each to the type its holder field expects, and stores them in the holder. It then
 * attaches debounced click listeners to the status image, the share container and the save
 * container, which call onClickImage, onClickShare and onClickSave on the holder. unbind reverses
 * this once: it clears the holder's fields, detaches the three listeners and drops its own
 * references, so a second call throws.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;
import com.like.LikeButton;

public class FavouritesVH_ViewBinding implements Unbinder {
  private FavouritesVH target;

  /**
   * Views that carry click listeners are kept here, apart from the holder's fields, so unbind can
   * detach the listeners; the share and save containers have no holder field at all.
   */
  private View imgStatusView;
  private View containerShareView;
  private View containerSaveView;

  @UiThread
  public FavouritesVH_ViewBinding(final FavouritesVH target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The description names both the field and the
    // method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.img_status, "field 'imgStatus' and method 'onClickImage'");
    target.imgStatus = Utils.castView(view, R.id.img_status, "field 'imgStatus'", ImageView.class);
    imgStatusView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    target.containerLike = Utils.findRequiredViewAsType(source, R.id.container_like, "field 'containerLike'", LinearLayout.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", CardView.class);
    target.containerImage = Utils.findRequiredView(source, R.id.container_image, "field 'containerImage'");
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", LikeButton.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_share, "method 'onClickShare'");
    containerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_save, "method 'onClickSave'");
    containerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesVH target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, and a second call
    // is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.containerLike = null;
    target.containerMain = null;
    target.containerImage = null;
    target.imgLike = null;
    target.txtLike = null;
    target.imgSave = null;

    imgStatusView.setOnClickListener(null);
    imgStatusView = null;
    containerShareView.setOnClickListener(null);
    containerShareView = null;
    containerSaveView.setOnClickListener(null);
    containerSaveView = null;
  }
}
