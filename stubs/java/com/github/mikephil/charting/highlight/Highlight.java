// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served by
// Maven Central): a selected value, by its x and y and the index of its data set.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private YAxis.AxisDependency axis;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** The axis of the highlighted data set; set once the chart has placed the value. */
    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    public void setAxis(YAxis.AxisDependency axis) {
        this.axis = axis;
    }
}
