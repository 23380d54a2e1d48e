// Stand-in for MPAndroidChart's PieChart: draws the slices as a plain ring or pie with labels and centre text; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The translucent ring around the hole and rotation by touch are not part of the stand-in. */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Drawn line by line in the centre text colour (spans are not applied). */
    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    /** Start angles of the slices plus the end of the last one, or null when the values sum to 0. */
    private float[] angles() {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total <= 0f) {
            return null;
        }
        float[] a = new float[set.getEntryCount() + 1];
        a[0] = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            a[i + 1] = a[i] + Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        }
        return a;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - dp(12);
    }

    /** Radius of the middle of the ring, where labels and markers go. */
    private float middle() {
        return drawHole ? radius() * (1f + holeRadius / 100f) / 2f : radius() * 0.6f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] a = angles();
        if (a == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), inner = drawHole ? r * holeRadius / 100f : 0f;
        float ring = (r + inner) / 2f;
        // Selected slices are never pushed outward. The library shifts a highlighted slice out
        // from the centre by default.
        paint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(r - inner);
        for (int i = 0; i < set.getEntryCount(); i++) {
            paint.setColor(set.getColor(i));
            float d = drawHole ? ring : r;
            canvas.drawArc(new RectF(cx - d, cy - d, cx + d, cy + d), a[i], a[i + 1] - a[i], !drawHole, paint);
        }
        paint.setStrokeWidth(0f);
        paint.setStyle(Paint.Style.FILL);
        if (drawHole && Color.alpha(holeColor) != 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] p = pointOf(0, i);
            float y = set.getEntryForIndex(i).getY();
            paint.setColor(entryLabelColor);
            paint.setTextSize(dp(entryLabelTextSize));
            canvas.drawText(set.getEntryForIndex(i).getLabel(), p[0], p[1], paint);
            paint.setColor(mData.getValueTextColor());
            paint.setTextSize(dp(mData.getValueTextSize()));
            float value = usePercentValues ? (a[i + 1] - a[i]) / 3.6f : y;
            canvas.drawText(set.getValueFormatter().getFormattedValue(value), p[0], p[1] + paint.getTextSize(), paint);
        }
        if (drawCenterText && centerText != null) {
            String[] lines = centerText.toString().split("\n");
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], cx, cy + paint.getTextSize() * (i + 1 - lines.length / 2f), paint);
            }
        }
    }

    @Override
    protected int[] nearest(float x, float y) {
        float[] a = angles();
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        if (a == null || Math.hypot(dx, dy) > radius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - rotationAngle) % 360f + 360f) % 360f + rotationAngle;
        for (int i = 0; i < a.length - 1; i++) {
            if (relative < a[i + 1]) {
                return new int[]{0, i};
            }
        }
        return null;
    }

    @Override
    protected float[] pointOf(int dataSetIndex, int entryIndex) {
        float[] a = angles();
        double mid = Math.toRadians((a[entryIndex] + a[entryIndex + 1]) / 2f);
        return new float[]{getWidth() / 2f + (float) Math.cos(mid) * middle(),
                getHeight() / 2f + (float) Math.sin(mid) * middle()};
    }
}
