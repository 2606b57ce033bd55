/*
 * Typed Glide request builder; its package-private constructor hands Glide, the request manager,
 * the transcode class and the context unchanged to RequestBuilder, so only code in this package
 * can create one.
 */
package com.lanridex.bestdpandquotes.root;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder of the Glide generated API, created by {@link GlideRequests#as(Class)}.
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
