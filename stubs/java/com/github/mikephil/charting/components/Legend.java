// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by
// Maven Central): the chart's legend, only switched on or off here.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
