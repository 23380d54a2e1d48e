/*
 * Labels chart values from a list: the value is truncated to an int index, so 2.9 reads x.get(2),
 * and an index outside the list throws IndexOutOfBoundsException. Concatenating with "" turns a
 * null entry into "null".
 */
package com.pv.control;

import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class MyDayBarFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private static final String TAG = "MyDayFormatter";
    private ArrayList<String> x = new ArrayList<>();
    public MyDayBarFormatter(BarLineChartBase<?> chart, ArrayList<String> x) {
        super();
        this.chart = chart;
        this.x = x;
    }

    @Override
    public String getFormattedValue(float value) {
        Log.d(TAG, "index:value " + value);
        int index = (int) value;
        Log.d(TAG, "index: " + index);
        return "" + x.get(index);
    }
}
