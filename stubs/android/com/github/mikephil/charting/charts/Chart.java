// Stand-in for MPAndroidChart's Chart: keeps data, marker and listener, draws plainly and selects the tapped entry; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept only so callers can set it. Nothing here draws the description, which the library draws
     * in a corner by default.
     */
    private final Description description = new Description();
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    /** The selected entry as {data set index, entry index}, or null. */
    private int[] selected;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes up changed data: drops the selection and redraws. */
    public void notifyDataSetChanged() {
        selected = null;
        invalidate();
    }

    public void clear() {
        mData = null;
        selected = null;
        invalidate();
    }

    /** Clears the selection (the app only passes null). */
    public void highlightValues(Highlight[] highs) {
        selected = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The stand-in neither animates nor scrolls, nor keeps extra offsets. */
    public void animateY(int durationMillis, Easing easing) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Draws the axes and entries; data is non-null and has entries. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry nearest to the touch point as {data set index, entry index}, or null. */
    protected abstract int[] nearest(float x, float y);

    /** Where the marker of an entry points to, in view pixels. */
    protected abstract float[] pointOf(int dataSetIndex, int entryIndex);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(0xFF888888);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        // No legend is drawn, unlike the library, which draws one by default.
        drawChart(canvas);
        if (selected != null && marker != null) {
            float[] p = pointOf(selected[0], selected[1]);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap) {
            // Tapping the selected entry again selects it again. The library clears the highlight
            // on a second tap of the same entry.
            selected = mData.getEntryCount() == 0 ? null : nearest(event.getX(), event.getY());
            if (selected == null) {
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                Entry e = mData.getDataSetByIndex(selected[0]).getEntryForIndex(selected[1]);
                Highlight h = new Highlight(e.getX(), e.getY(), selected[0]);
                if (listener != null) {
                    listener.onValueSelected(e, h);
                }
                if (marker != null) {
                    marker.refreshContent(e, h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }
}
