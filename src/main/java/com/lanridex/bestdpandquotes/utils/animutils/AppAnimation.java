package com.lanridex.bestdpandquotes.utils.animutils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AppAnimation {

    private AppAnimation() {
    }

    public static Animation inFromLeftAnimation() {
        // Slides from one parent width to the left into its own position over one second.
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        // The duration is in milliseconds.
        inFromLeft.setDuration(1000);
        // Starts slowly and speeds up, so the view reaches its place at full speed.
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }
}
