// Stand-in for MPAndroidChart's Easing: a named easing token; the stand-in charts do not animate.
package com.github.mikephil.charting.animation;

public final class Easing {

    public static final Easing EaseInOutQuad = new Easing();

    private Easing() {
    }
}
