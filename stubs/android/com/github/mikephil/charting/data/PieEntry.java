// Stand-in for MPAndroidChart's PieEntry: one slice's value and label (the icon is not drawn).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label, Drawable icon) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
