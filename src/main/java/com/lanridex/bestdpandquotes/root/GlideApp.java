package com.lanridex.bestdpandquotes.root;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the Glide generated API. The cast holds because GeneratedRequestManagerFactory
 * makes Glide hand out GlideRequests.
 */
public final class GlideApp {
  /**
   * The constructor is private, so the class only holds the static entry point.
   */
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
