/*
 * Binds a ResultVH's fields to views inside one row's layout by resource id and connects three
 * click handlers. A click on the image runs onClickImage, the save container runs onClickSave and
 * the share container runs onClickShareContainer. The holder has no fields for the save and share
 * containers, so this binding keeps its own references to them for unbind. unbind nulls the
 * holder's fields and removes the three listeners, and a second call throws.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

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

public class ResultVH_ViewBinding implements Unbinder {
  private ResultVH target;

  /**
   * Each of these three views is held so that unbind can remove the listener it was given.
   */
  private View imgStatusView;

  private View saveContainerView;

  private View shareContainerView;

  @UiThread
  public ResultVH_ViewBinding(final ResultVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_status, "field 'imgStatus' and method 'onClickImage'");
    target.imgStatus = Utils.castView(view, R.id.img_status, "field 'imgStatus'", ImageView.class);
    imgStatusView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    target.containerLike = Utils.findRequiredViewAsType(source, R.id.container_like, "field 'containerLike'", LinearLayout.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", CardView.class);
    // Kept as a plain View, so no type cast is checked for this id.
    target.containerImage = Utils.findRequiredView(source, R.id.container_image, "field 'containerImage'");
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", LikeButton.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    // The id must exist in the row layout even though no field refers to it; otherwise the lookup
    // throws with a message naming the method.
    view = Utils.findRequiredView(source, R.id.container_save, "method 'onClickSave'");
    saveContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_share, "method 'onClickShareContainer'");
    shareContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultVH target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching listeners
    // already removed.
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
    saveContainerView.setOnClickListener(null);
    saveContainerView = null;
    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
  }
}
