/*
 * Builds chart X-axis labels from the entry index alone; the static label method is shared by the
 * other formatters and by MyMarkerView.
 */
package com.pv.control;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X axis labels from the entry index alone. Type "1" (and "5") is the hour of the day, "2" the
 * day of the month and "3" (and "4") the month of the year.
 */
public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private final String type;

    public DayAxisValueFormatter(BarLineChartBase<?> chart, String type) {
        this.chart = chart;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float position is truncated to an entry index.
        return label((int) value, type);
    }

    /** Index 0 is 00:00, day 1 or January. */
    static String label(int index, String type) {
        // type must not be null, because switching on a null String throws NullPointerException.
        switch (type) {
            case "1":
            case "5":
                // Zero-padded hour: index 7 gives "07:00".
                return String.format(Locale.CHINA, "%02d:00", index);
            case "2":
                return (index + 1) + "日";
            default:
                // Covers "3", "4" and any other type: index 0 gives "1月".
                return (index + 1) + "月";
        }
    }
}
