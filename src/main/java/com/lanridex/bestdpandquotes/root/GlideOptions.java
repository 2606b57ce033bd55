package com.lanridex.bestdpandquotes.root;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the Glide generated API; GlideRequests keeps its default options in this
 * type.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {
}
