// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, served only outside
// Maven Central): a plain view that holds the chart's data, axes, legend, description and
// highlighted values, tells its listener about selections and draws the lines as plain strokes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mScaleEnabled = true;
    private float mMinOffset = 15f;
    private float mExtraLeftOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraTopOffset = 0f;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return mData;
    }

    /** New data drops any highlight that belonged to the old data. */
    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Removes the data and the highlights. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /**
     * Only the data's y range is recomputed; MPAndroidChart's LineChart also recomputes its axis
     * ranges and offsets here.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the given values (null clears them) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * Highlights one value, or clears the highlights for null or a value the data doesn't hold.
     * With callListener the listener hears of the selected entry or of the cleared selection.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null) {
                // A match needs exactly this x and y, or any y when the highlight's y is NaN;
                // MPAndroidChart instead takes the entry closest to the highlight, so a near miss
                // that selects a value there clears the selection here.
                for (Entry candidate : set.getEntriesForXValue(high.getX())) {
                    if (candidate.getY() == high.getY() || Float.isNaN(high.getY())) {
                        e = candidate;
                        break;
                    }
                }
                if (set instanceof LineDataSet) {
                    high.setAxis(((LineDataSet) set).getAxisDependency());
                }
            }
        }
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    /** Each data set as a plain polyline over the left axis range (or the data's own range). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float left = mMinOffset + mExtraLeftOffset;
        float right = getWidth() - mMinOffset - mExtraRightOffset;
        float top = mMinOffset + mExtraTopOffset;
        float bottom = getHeight() - mMinOffset;
        // Unlike MPAndroidChart, axes with no range of their own are not fitted to the data: x
        // runs from 0 to 1 and y from 0 to the data's largest y, so entries at x 0 to 10 reach ten
        // widths past the left edge; axes, grid, labels, legend, description, circles, fills and
        // value text are never drawn.
        float xMin = mXAxis.getAxisMinimum();
        float xMax = mXAxis.getAxisMaximum() > xMin ? mXAxis.getAxisMaximum() : xMin + 1f;
        float yMin = mAxisLeft.getAxisMinimum();
        float yMax = mAxisLeft.getAxisMaximum() > yMin ? mAxisLeft.getAxisMaximum() : Math.max(mData.getYMax(), yMin + 1f);
        mLinePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set instanceof LineDataSet) {
                mLinePaint.setColor(((LineDataSet) set).getColor());
                mLinePaint.setStrokeWidth(((LineDataSet) set).getLineWidth());
            }
            List<Entry> points = new java.util.ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                points.add(set.getEntryForIndex(i));
            }
            for (int i = 1; i < points.size(); i++) {
                Entry a = points.get(i - 1);
                Entry b = points.get(i);
                canvas.drawLine(
                        left + (a.getX() - xMin) / (xMax - xMin) * (right - left),
                        bottom - (a.getY() - yMin) / (yMax - yMin) * (bottom - top),
                        left + (b.getX() - xMin) / (xMax - xMin) * (right - left),
                        bottom - (b.getY() - yMin) / (yMax - yMin) * (bottom - top),
                        mLinePaint);
            }
        }
        if (mDrawMarkers && mMarker != null && mIndicesToHighlight != null) {
            for (Highlight high : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
                if (set == null) {
                    continue;
                }
                // A marker goes over every entry that shares the highlight's x, whatever its y,
                // with no check that the point lies inside the chart.
                for (Entry e : set.getEntriesForXValue(high.getX())) {
                    mMarker.refreshContent(e, high);
                    mMarker.draw(canvas,
                            left + (e.getX() - xMin) / (xMax - xMin) * (right - left),
                            bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top));
                }
            }
        }
    }
}
