// Stand-in for MPAndroidChart's PercentFormatter: shows a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    /** The chart is taken for the caller's sake; the percentage needs nothing from it. */
    public PercentFormatter(PieChart chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        // Always US and ungrouped; MPAndroidChart groups thousands.
        return String.format(Locale.US, "%.1f %%", value);
    }
}
