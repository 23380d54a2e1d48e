// Stand-in for MPAndroidChart's Description: the chart's description label (the stand-in does not draw it).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
