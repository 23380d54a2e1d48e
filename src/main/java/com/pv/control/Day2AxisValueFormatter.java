/*
 * Labels the X axis as months by calling DayAxisValueFormatter.label with type "3": value 0 gives
 * "1月" and 11 gives "12月".
 */
package com.pv.control;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis labels for year bars (and the statistics' months): index i is month i + 1.
 */
public class Day2AxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private final String type;

    public Day2AxisValueFormatter(BarLineChartBase<?> chart, String type) {
        this.chart = chart;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 2.9 counts as index 2 and gives "3月".
        return DayAxisValueFormatter.label((int) value, "3");
    }
}
