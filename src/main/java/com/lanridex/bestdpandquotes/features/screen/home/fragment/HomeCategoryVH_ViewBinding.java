/*
 * Sets HomeCategoryVH's image and name fields from views found under the given root, and routes
 * debounced clicks on the card view to onClickContainer. unbind clears the fields and the
 * listener. A second unbind throws because the target is already null.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;

public class HomeCategoryVH_ViewBinding implements Unbinder {
  private HomeCategoryVH target;

  /**
   * Kept only so unbind can remove the click listener; the holder has no field for this card.
   */
  private View cvStatusView;

  @UiThread
  public HomeCategoryVH_ViewBinding(final HomeCategoryVH target, View source) {
    this.target = target;

    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", ImageView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtCategoryName'", TextView.class);
    View view;
    // The card is needed only for its click, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.cv_status, "method 'onClickContainer'");
    cvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.txtCategoryName = null;

    cvStatusView.setOnClickListener(null);
    cvStatusView = null;
  }
}
