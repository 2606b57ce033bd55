/*
 * ButterKnife binding for SplashActivity: the constructor stores the splash image found in source
 * into the activity, and unbind clears it once.
 */
package com.lanridex.bestdpandquotes.features.screen.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;

/**
 * Binds the splash logo; ButterKnife.bind(activity) passes the window's decor view as source.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if img_splash is missing from source or is not an ImageView; the quoted name appears
    // in that error.
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
  }
}
