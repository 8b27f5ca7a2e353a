// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served by Maven
// Central): the data sets a line chart shows, with their common value-text settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;
    private int valueTextColor;
    private float valueTextSize;
    private boolean drawValues = true;

    public LineData(ILineDataSet... dataSets) {
        // Null slots are skipped: only real data sets are drawn.
        for (ILineDataSet set : Arrays.asList(dataSets)) {
            if (set != null) {
                this.dataSets.add(set);
            }
        }
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void addDataSet(ILineDataSet set) {
        if (set == null) {
            return;
        }
        dataSets.add(set);
        notifyDataChanged();
    }

    public boolean removeDataSet(ILineDataSet set) {
        if (set == null) {
            return false;
        }
        boolean removed = dataSets.remove(set);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    /** Recomputes the y range over every data set after their entries changed. */
    public void notifyDataChanged() {
        // Only the overall y range is kept; the library also tracks the x range and each axis's
        // range.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            set.calcMinMax();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = set.getEntryForIndex(i).getY();
                yMin = Math.min(yMin, y);
                yMax = Math.max(yMax, y);
            }
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * The color is only stored; MPAndroidChart's LineData hands the value-text color, the size and
     * the draw flag on to each data set.
     */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
