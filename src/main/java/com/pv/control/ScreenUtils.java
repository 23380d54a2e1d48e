/*
 * Converts dp to pixels and gives a view rounded, clipped corners through an outline provider.
 */
package com.pv.control;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ScreenUtils {

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, which
        // gives 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Clips the view to a rounded rectangle with the given radius in pixels.
     */
    public static void setClipViewCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is computed from the view's current size, so it follows later
                // resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipToOutline the outline only shapes the shadow and does not clip the drawing.
        view.setClipToOutline(true);
    }
}
