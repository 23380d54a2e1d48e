/*
 * Labels chart values from a list of strings: the value is truncated toward zero to an int index,
 * so 3.7 and 3.0 both read x.get(3), and an index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.pv.control;

import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class MyDayFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private static final String TAG = "MyDayFormatter";
    private ArrayList<String> x;
    public MyDayFormatter(BarLineChartBase<?> chart, ArrayList<String> x) {
        super();
        this.chart = chart;
        this.x = x;
    }

    @Override
    public String getFormattedValue(float value) {
        Log.d(TAG, "index:value " + value);
        int index = (int) value;
        Log.d(TAG, "index: " + index);
        return x.get(index);
    }
}
