/*
 * Chart popup that shows, for the highlighted entry, a label taken from a list by the entry's x
 * position and its real-time power value.
 */
package com.pv.control;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

/**
 * Custom implementation of the MarkerView.
 */
public class NewMyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView tvContent1;
    private  ArrayList<String> list;
    private String mType;

    public NewMyMarkerView(Context context, int layoutResource, ArrayList<String> list) {
        super(context, layoutResource);
        // find your layout components
        tvContent = findViewById(R.id.tvContent);
        tvContent1 = findViewById(R.id.tvContent1);
        this.list = list;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated, so an entry at x 4.6 reads list.get(4), and the index must lie within
        // the list.
        int x = (int) e.getX();
        // Candle entries update only the second line, with the high value formatted to 3 digits,
        // and leave tvContent unchanged.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent1.setText( "实时功率"+ Utils.formatNumber(ce.getHigh(), 3, false));
        } else {
            tvContent.setText(list.get(x));
            tvContent1.setText( "实时功率"+ e.getY()+"kW");
        }

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker over the point with its bottom edge on it: a 200 by 80 view gets
        // offset (-100, -80), and an odd width such as 201 also gives -100.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
