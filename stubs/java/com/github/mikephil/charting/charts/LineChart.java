// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, served only outside
// Maven Central): a plain view that takes the chart's place in a layout. It draws nothing yet;
// the members the trend screens call are to be added with them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
