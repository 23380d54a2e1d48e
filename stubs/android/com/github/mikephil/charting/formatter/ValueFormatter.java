// Stand-in for MPAndroidChart's ValueFormatter: turns values and axis positions into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        // One decimal here; MPAndroidChart uses String.valueOf instead.
        return String.format(Locale.US, "%.1f", value);
    }

    /** The label drawn for an axis position; by default the formatted value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
