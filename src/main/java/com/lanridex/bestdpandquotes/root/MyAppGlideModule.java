package com.lanridex.bestdpandquotes.root;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Configures the library using the Options represented by this module.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Applies Disk Cache Limit
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MB cap on the app-private disk cache.
        int diskCacheSizeInBytes = 1024 * 1024 * 50;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeInBytes));
    }
}
