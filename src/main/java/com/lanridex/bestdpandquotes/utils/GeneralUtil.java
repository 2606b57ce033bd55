/*
 * Static helpers for disposing an RxJava subscription, setting a refresh indicator and checking
 * Google Play services.
 */
package com.lanridex.bestdpandquotes.utils;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.disposables.Disposable;

public final class GeneralUtil {

    private GeneralUtil() {
    }

    public static void safelyDispose(Disposable disposable) {
        // Null and already disposed values are skipped, so the same field can be passed here
        // repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void setSwipeRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public static boolean checkGooglePlayServiceAvailability(Activity activity) {
        // Any status but SUCCESS, such as missing or outdated services, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }
}
