/*
 * Connects SettingsFragment to its layout. Each required view is looked up in the source view,
 * cast and stored in the fragment's field. The three switches and the save button get listeners
 * that forward to the fragment's handlers. The views that carry listeners are kept in fields so
 * that unbind can detach the listeners and clear every reference.
 */
package com.lanridex.bestdpandquotes.features.screen.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanridex.bestdpandquotes.R;
import com.google.android.gms.ads.AdView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SettingsFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View view2131230960;

  private View view2131230961;

  private View view2131230962;

  private View view2131230774;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.sw_ads, "field 'swAds' and method 'onAdsSelected'");
    target.swAds = Utils.castView(view, R.id.sw_ads, "field 'swAds'", Switch.class);
    view2131230960 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAdsSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_notification, "field 'swNotification' and method 'onSwitchNotificationSelected'");
    target.swNotification = Utils.castView(view, R.id.sw_notification, "field 'swNotification'", Switch.class);
    view2131230961 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchNotificationSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_sound, "field 'swSound' and method 'onSwitchSoundSelected'");
    target.swSound = Utils.castView(view, R.id.sw_sound, "field 'swSound'", Switch.class);
    view2131230962 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchSoundSelected(p0, p1);
      }
    });
    // The ad views get no listener, so no view field is kept for them.
    target.adSettings = Utils.findRequiredViewAsType(source, R.id.ad_settings, "field 'adSettings'", AdView.class);
    target.adSettingsTop = Utils.findRequiredViewAsType(source, R.id.ad_settings_top, "field 'adSettingsTop'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSaveButton'");
    view2131230774 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap on save calls onClickSaveButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared and listeners detached so the views and the fragment stop holding and
    // calling each other. After this the fragment's ad fields are null, which its pause, resume
    // and destroy methods check for.
    target.swAds = null;
    target.swNotification = null;
    target.swSound = null;
    target.adSettings = null;
    target.adSettingsTop = null;

    ((CompoundButton) view2131230960).setOnCheckedChangeListener(null);
    view2131230960 = null;
    ((CompoundButton) view2131230961).setOnCheckedChangeListener(null);
    view2131230961 = null;
    ((CompoundButton) view2131230962).setOnCheckedChangeListener(null);
    view2131230962 = null;
    // The save button is released last, in the same way as the switches.
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
