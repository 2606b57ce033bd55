/*
 * Forwards applyOptions, registerComponents and isManifestParsingEnabled to one MyAppGlideModule
 * held for the object's lifetime, so Glide's setup choices come from that module. The other two
 * hooks are answered here: no module class is excluded, and request managers come from
 * GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanridex.bestdpandquotes.root.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide under this fixed name; applies MyAppGlideModule and makes Glide hand out
 * GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created in the constructor and never replaced, so every forwarded call reaches the same module
   * instance.
   */
  private final MyAppGlideModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so no module class is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory on each call; it keeps no state, so any instance builds the same kind of
    // manager.
    return new GeneratedRequestManagerFactory();
  }
}
