// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, not served by
// Maven Central): an axis's range, grid, labels and granularity.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.GRAY;
    protected float mAxisMaximum = 0f;
    protected float mAxisMinimum = 0f;
    protected boolean mCustomAxisMax = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** The smallest step between labels; a step of zero or less is raised to a tiny one. */
    public void setGranularity(float granularity) {
        mGranularity = Math.max(granularity, 0.0000000001f);
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** The count is kept between 2 and 25; force puts labels exactly at both ends of the range. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.min(25, Math.max(2, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
