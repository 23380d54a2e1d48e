// Stand-in for MPAndroidChart's DataSet: keeps entries, label, colours and value formatter; not the library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private List<T> values;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        colors.add(0xFF4A90E2);
    }

    public void setValues(List<T> values) {
        // Only stores the list; MPAndroidChart also recalculates the set's min and max.
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public int getColor(int i) {
        return colors.get(i % colors.size());
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? new ValueFormatter() : valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        // Null clears the formatter here, so the default returns; MPAndroidChart ignores null.
        valueFormatter = formatter;
    }

    /** Value texts, icons and highlight colours are not drawn by the stand-in. */
    public void setDrawValues(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }
}
