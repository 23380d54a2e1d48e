/*
 * Labels the X axis as days of the month by calling DayAxisValueFormatter.label with type "2":
 * value 0 gives "1日" and 30 gives "31日".
 */
package com.pv.control;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis labels for month bars: index i is day i + 1 of the month.
 */
public class Day1AxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private final String type;

    public Day1AxisValueFormatter(BarLineChartBase<?> chart, String type) {
        this.chart = chart;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 4.7 counts as index 4 and gives "5日".
        return DayAxisValueFormatter.label((int) value, "2");
    }
}
