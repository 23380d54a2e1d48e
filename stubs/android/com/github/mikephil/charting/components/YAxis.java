// Stand-in for MPAndroidChart's YAxis: the space kept above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private float spaceTop = 10f;

    /** The stand-in draws y labels left of the plot. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setStartAtZero(boolean startAtZero) {
        // False keeps a fixed minimum here; MPAndroidChart resets it then.
        if (startAtZero) {
            setAxisMinimum(0f);
        }
    }
}
