// Stand-in for MPAndroidChart's BarLineChartBase: x axis, left/right y axes, the plot area and its labels; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected final RectF plot = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Styling, zoom and drag: the stand-in draws one fixed view of the data. */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    /** Room left and right of the outermost entries, in x units. */
    protected abstract float xSpace();

    /** Draws the data sets into {@link #plot}. */
    protected abstract void drawData(Canvas canvas);

    @Override
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            xAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
            // The y range always includes 0, and only the top gets extra space. The library fits
            // the axis to the data's own minimum, with space at both ends, unless a minimum is
            // set.
            float min = Math.min(0f, mData.getYMin());
            axisLeft.calculate(min, mData.getYMax() + (mData.getYMax() - min) * axisLeft.getSpaceTop() / 100f);
            // The right axis gets a range but is never drawn, and every set is placed by the left
            // axis. The library draws both axes and maps each set by its axis dependency.
            axisRight.calculate(min, mData.getYMax() + (mData.getYMax() - min) * axisRight.getSpaceTop() / 100f);
        }
        super.notifyDataSetChanged();
    }

    protected float px(float x) {
        return plot.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * plot.height();
    }

    private void layoutPlot() {
        plot.set(axisLeft.isEnabled() ? dp(40) : dp(8), dp(8), getWidth() - dp(8), getHeight() - dp(20));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutPlot();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(10));
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            int n = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < n; i++) {
                // Labels split the range into equal steps, with no rounding to tidy values and no
                // grid lines, both of which the library provides.
                float v = axisLeft.getAxisMinimum() + (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * i / (n - 1);
                String label = axisLeft.getValueFormatter().getAxisLabel(v, axisLeft);
                canvas.drawText(label, plot.left - dp(3), py(v) + dp(3), paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            }
        }
        drawData(canvas);
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            }
            // One label per entry x of the first data set, thinned to the axis label count.
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
            int count = set.getEntryCount();
            int step = Math.max(1, (int) Math.ceil(count / (double) Math.max(1, xAxis.getLabelCount())));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i += step) {
                float x = set.getEntryForIndex(i).getX();
                String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                if (label != null) {
                    canvas.drawText(label, px(x), plot.bottom + dp(13), paint);
                }
            }
        }
    }

    @Override
    protected int[] nearest(float x, float y) {
        layoutPlot();
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Nearest in x first; y only tells apart entries at the same x.
                float d = Math.abs(px(e.getX()) - x) + Math.abs(py(e.getY()) - y) / 100f;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new int[]{s, i};
                }
            }
        }
        return best;
    }

    @Override
    protected float[] pointOf(int dataSetIndex, int entryIndex) {
        Entry e = mData.getDataSetByIndex(dataSetIndex).getEntryForIndex(entryIndex);
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
