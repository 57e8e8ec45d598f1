// Stand-in for MPAndroidChart (a chart renderer): easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {}

    /** Maps animation progress 0..1 to drawn progress 0..1. */
    public interface EasingFunction extends TimeInterpolator {}

    /** Quadratic ease in and out: slow at both ends, fastest half way. */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
