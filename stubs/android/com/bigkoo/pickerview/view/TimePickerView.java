// Stand-in for Android-PickerView's TimePickerView: NumberPicker columns for the fields setType asks for, in a Dialog; not the library.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final OnTimeSelectChangeListener changeListener;

    /** type: year, month, day, hour, minute, second; start, end and date may be null. */
    public TimePickerView(Context context, boolean[] type, Calendar start, Calendar end, Calendar date,
                          final OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          final View.OnClickListener cancelListener) {
        super(context, true);
        this.start = start;
        this.end = end;
        this.changeListener = changeListener;
        current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp();
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", bar);
        TextView confirm = button("确定", bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTimeSelect(current.getTime(), v);
                dismiss();
            }
        });
        container.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                final int column = i;
                pickers[i] = new NumberPicker(context);
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        onColumnChanged(column, newVal);
                    }
                });
                // Columns show bare numbers with no unit labels, unlike the library, which shows a
                // unit label beside each wheel.
                row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        container.addView(row);
        updateColumns();
    }

    private TextView button(String text, LinearLayout bar) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(40, 30, 40, 30);
        bar.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    private void onColumnChanged(int column, int value) {
        int v = column == 1 ? value - 1 : value;
        if (column < 2) {
            // Year or month: keep the day within the new month.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], v);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[column], v);
        }
        clamp();
        updateColumns();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Keeps the date within the range. */
    private void clamp() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void updateColumns() {
        // Only the year column follows start and end. Month and day always span the whole year and
        // month, and clamp snaps an out-of-range pick back. The library instead narrows those
        // wheels at the edges of the range.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                pickers[i].setMinValue(min[i]);
                pickers[i].setMaxValue(max[i]);
                pickers[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }
}
