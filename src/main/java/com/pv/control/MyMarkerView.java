/*
 * Chart marker that shows, for the touched entry, its X label from DayAxisValueFormatter.label and
 * a Chinese caption with value and unit picked by type. It is placed centred above the point.
 */
package com.pv.control;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker showing the x label of the entry and its value with a unit. Type "1" is power (kW),
 * "2", "3" and "5" are energy (kWh), "4" is an amount (元).
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView tvContent1;
    private final String mType;

    public MyMarkerView(Context context, int layoutResource, String type) {
        super(context, layoutResource);
        // Both ids must exist in layoutResource; otherwise findViewById returns null and
        // refreshContent fails.
        tvContent = findViewById(R.id.tvContent);
        tvContent1 = findViewById(R.id.tvContent1);
        mType = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For example, x 3 with type "1" gives "03:00", and with type "4" it gives "4月".
        tvContent.setText(DayAxisValueFormatter.label((int) e.getX(), mType));
        if (mType.equals("1")) {
            tvContent1.setText("实时功率" + e.getY() + "kW");
        } else if (mType.equals("4")) {
            tvContent1.setText("金额" + e.getY() + "元");
        } else {
            // Also covers any type other than "1" and "4".
            tvContent1.setText("发电量" + e.getY() + "kWh");
        }
        // MarkerView measures and lays itself out here, so the super call must follow the text
        // changes for the size to fit the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets by half the width and the full height: a 200×80 marker gives (-100, -80), which
        // puts it centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
