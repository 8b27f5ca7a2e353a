/*
 * Paints a full-view vertical gradient whose colours follow the time of day. buildKeyframes fills
 * a list of keyframes, each a minute of the day with colour resources and stop positions.
 * keyframesAround finds the pair that brackets a given minute, wrapping past midnight, and
 * updateGradient blends the two by how far the minute lies between them into a LinearGradient that
 * onDraw paints over the view's bounds. A Handler refreshes the gradient every minute. stop,
 * resume and the attach and detach callbacks start and cancel that loop, and the stopped flag
 * keeps reattachment from restarting it after stop.
 */
package com.ixnevex.drive.views;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixnevex.drive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BackgroundView extends View {
    final boolean enabled;
    /**
     * Keyframes in ascending order of minutes; keyframesAround relies on that order and on the
     * list being non-empty.
     */
    final List<GradientKeyframe> keyframes;
    final int updateIntervalMs;
    /**
     * Rectangle that onDraw fills, rebuilt from the current width and height on each gradient
     * update.
     */
    RectF bounds;
    /**
     * Shader built by the last gradient update and applied by onDraw.
     */
    Shader gradient;
    /**
     * Handler running the once-a-minute refresh. It is replaced on each scheduleUpdates call and
     * first created during construction, so stop and onDetachedFromWindow can use it.
     */
    private Handler handler;
    private Paint paint;
    /**
     * Set by stop and cleared by resume; while it is set, onAttachedToWindow does not restart the
     * refresh loop.
     */
    boolean stopped;

    public BackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.enabled = false;
        this.stopped = false;
        this.updateIntervalMs = 60000;
        this.keyframes = new ArrayList<>();
        // Both constructors end here, and initialize builds the keyframes before the first
        // gradient update looks them up.
        initialize();
    }

    public BackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.enabled = false;
        this.stopped = false;
        this.updateIntervalMs = 60000;
        this.keyframes = new ArrayList<>();
        initialize();
    }

    /**
     * Cancels anything queued on the previous handler, so repeated calls never leave two refresh
     * loops running. It then posts a runnable that updates the gradient after 60000 ms and
     * re-posts itself with the same delay.
     */
    private void scheduleUpdates() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        // A Handler made with no arguments binds to the calling thread's Looper, so refreshes run
        // on the thread that scheduled them.
        this.handler = new Handler();
        this.handler.postDelayed(new Runnable() {
            public void run() {
                BackgroundView.this.updateGradient(Calendar.getInstance(Locale.getDefault()));
                BackgroundView.this.handler.postDelayed(this, 60000);
            }
        }, 60000);
    }

    /**
     * Cancels the refresh loop and marks the view stopped; the gradient already built stays on
     * screen.
     */
    public void stop() {
        this.stopped = true;
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns the keyframe before and the keyframe after minutes: the first keyframe whose minutes
     * exceed the argument, plus the one before it, wrapping to the last keyframe when the first
     * one is chosen. For 500 that gives 420 and 540; for 60 it gives 1260 and 120. A minute equal
     * to a keyframe makes that keyframe the left one, so 540 gives 540 and 840.
     */
    List<GradientKeyframe> keyframesAround(int minutes) {
        for (int i = 0; i < this.keyframes.size(); i++) {
            GradientKeyframe keyframe = this.keyframes.get(i);
            if (minutes < keyframe.minutes) {
                ArrayList<GradientKeyframe> ret = new ArrayList<>();
                if (i >= 1) {
                    ret.add(this.keyframes.get(i - 1));
                } else {
                    ret.add(this.keyframes.get(this.keyframes.size() - 1));
                }
                ret.add(keyframe);
                return ret;
            }
        }
        // No keyframe is later, as for 1300, so the pair spans midnight: the last keyframe (1260)
        // and the first (120).
        List<GradientKeyframe> keyframes2 = this.keyframes;
        return Arrays.asList(keyframes2.get(keyframes2.size() - 1), this.keyframes.get(0));
    }

    /**
     * Order matters: keyframes must exist before updateGradient looks them up, and scheduleUpdates
     * creates the handler that stop and onDetachedFromWindow later use.
     */
    void initialize() {
        this.paint = new Paint();
        buildKeyframes();
        this.bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        updateGradient(Calendar.getInstance());
        scheduleUpdates();
    }

    /**
     * Builds ten keyframes at minutes 120, 240, 360, 420, 540, 840, 960, 1080, 1200 and 1260. Each
     * has three colour resource IDs, the second repeated, and three stop positions between 0 and
     * 1. They are added in ascending order, which keyframesAround requires, so a new keyframe must
     * go in its sorted place.
     */
    void buildKeyframes() {
        List<Integer> colors = new ArrayList<>();
        List<Float> stops = new ArrayList<>();
        colors.add(Integer.valueOf(R.color.background_gradient_2am_a));
        colors.add(Integer.valueOf(R.color.background_gradient_2am_b));
        colors.add(Integer.valueOf(R.color.background_gradient_2am_b));
        stops.add(Float.valueOf(0.05f));
        stops.add(Float.valueOf(0.7f));
        stops.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(120, colors, stops));
        List<Integer> colors2 = new ArrayList<>();
        List<Float> stops2 = new ArrayList<>();
        colors2.add(Integer.valueOf(R.color.background_gradient_4am_a));
        colors2.add(Integer.valueOf(R.color.background_gradient_4am_b));
        colors2.add(Integer.valueOf(R.color.background_gradient_4am_b));
        stops2.add(Float.valueOf(0.05f));
        stops2.add(Float.valueOf(0.7f));
        stops2.add(Float.valueOf(0.95f));
        this.keyframes.add(new GradientKeyframe(240, colors2, stops2));
        List<Integer> colors3 = new ArrayList<>();
        List<Float> stops3 = new ArrayList<>();
        colors3.add(Integer.valueOf(R.color.background_gradient_6am_a));
        colors3.add(Integer.valueOf(R.color.background_gradient_6am_b));
        colors3.add(Integer.valueOf(R.color.background_gradient_6am_b));
        stops3.add(Float.valueOf(0.05f));
        stops3.add(Float.valueOf(0.7f));
        stops3.add(Float.valueOf(0.95f));
        this.keyframes.add(new GradientKeyframe(360, colors3, stops3));
        List<Integer> colors4 = new ArrayList<>();
        List<Float> stops4 = new ArrayList<>();
        colors4.add(Integer.valueOf(R.color.background_gradient_7am_a));
        colors4.add(Integer.valueOf(R.color.background_gradient_7am_b));
        colors4.add(Integer.valueOf(R.color.background_gradient_7am_b));
        stops4.add(Float.valueOf(0.05f));
        stops4.add(Float.valueOf(0.7f));
        stops4.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(420, colors4, stops4));
        List<Integer> colors5 = new ArrayList<>();
        List<Float> stops5 = new ArrayList<>();
        colors5.add(Integer.valueOf(R.color.background_gradient_9am_a));
        colors5.add(Integer.valueOf(R.color.background_gradient_9am_b));
        colors5.add(Integer.valueOf(R.color.background_gradient_9am_b));
        stops5.add(Float.valueOf(0.05f));
        stops5.add(Float.valueOf(0.7f));
        stops5.add(Float.valueOf(0.9f));
        this.keyframes.add(new GradientKeyframe(540, colors5, stops5));
        List<Integer> colors6 = new ArrayList<>();
        List<Float> stops6 = new ArrayList<>();
        colors6.add(Integer.valueOf(R.color.background_gradient_2pm_a));
        colors6.add(Integer.valueOf(R.color.background_gradient_2pm_b));
        colors6.add(Integer.valueOf(R.color.background_gradient_2pm_b));
        stops6.add(Float.valueOf(0.05f));
        stops6.add(Float.valueOf(0.7f));
        stops6.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(840, colors6, stops6));
        List<Integer> colors7 = new ArrayList<>();
        List<Float> stops7 = new ArrayList<>();
        colors7.add(Integer.valueOf(R.color.background_gradient_4pm_a));
        colors7.add(Integer.valueOf(R.color.background_gradient_4pm_b));
        colors7.add(Integer.valueOf(R.color.background_gradient_4pm_b));
        stops7.add(Float.valueOf(0.05f));
        stops7.add(Float.valueOf(0.7f));
        stops7.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(960, colors7, stops7));
        List<Integer> colors8 = new ArrayList<>();
        List<Float> stops8 = new ArrayList<>();
        colors8.add(Integer.valueOf(R.color.background_gradient_6pm_a));
        colors8.add(Integer.valueOf(R.color.background_gradient_6pm_b));
        colors8.add(Integer.valueOf(R.color.background_gradient_6pm_b));
        stops8.add(Float.valueOf(0.05f));
        stops8.add(Float.valueOf(0.7f));
        stops8.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(1080, colors8, stops8));
        List<Integer> colors9 = new ArrayList<>();
        List<Float> stops9 = new ArrayList<>();
        colors9.add(Integer.valueOf(R.color.background_gradient_8pm_a));
        colors9.add(Integer.valueOf(R.color.background_gradient_8pm_b));
        colors9.add(Integer.valueOf(R.color.background_gradient_8pm_b));
        stops9.add(Float.valueOf(0.05f));
        stops9.add(Float.valueOf(0.7f));
        stops9.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(1200, colors9, stops9));
        List<Integer> colors10 = new ArrayList<>();
        List<Float> stops10 = new ArrayList<>();
        colors10.add(Integer.valueOf(R.color.background_gradient_9pm_a));
        colors10.add(Integer.valueOf(R.color.background_gradient_9pm_b));
        colors10.add(Integer.valueOf(R.color.background_gradient_9pm_b));
        stops10.add(Float.valueOf(0.05f));
        stops10.add(Float.valueOf(0.7f));
        stops10.add(Float.valueOf(0.99f));
        this.keyframes.add(new GradientKeyframe(1260, colors10, stops10));
    }

    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * Clears the stopped flag, redraws for the current time at once rather than a minute later,
     * and restarts the refresh loop.
     */
    public void resume() {
        this.stopped = false;
        updateGradient(Calendar.getInstance());
        scheduleUpdates();
    }

    /**
     * Draws the gradient for a given hour and minute instead of the clock, using the same steps as
     * updateGradient. The next scheduled tick or layout pass replaces it with the current time.
     */
    public void updateGradientForTime(int hours, int minutes) {
        this.bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        int time = (hours * 60) + minutes;
        List<GradientKeyframe> around = keyframesAround(time);
        GradientKeyframe leftKf = around.get(0);
        GradientKeyframe rightKf = around.get(1);
        int leftTime = leftKf.minutes;
        int rightTime = rightKf.minutes;
        // Fraction of the way between the two keyframes, wrapping past midnight
        float progress = ((float) ((time < leftTime ? time + 1440 : time) - leftTime)) / ((float) ((leftTime >= rightTime ? 1440 + rightTime : rightTime) - leftTime));
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<Float> stops = new ArrayList<>();
        int i = 0;
        while (i < leftKf.colors.size() - 1) {
            int colorLeftRes = leftKf.colors.get(i).intValue();
            int colorRightRes = rightKf.colors.get(i).intValue();
            colors.add((Integer) new ArgbEvaluator().evaluate(progress, Integer.valueOf(ContextCompat.getColor(getContext(), colorLeftRes)), Integer.valueOf(ContextCompat.getColor(getContext(), colorRightRes))));
            float stopLeft = leftKf.stops.get(i).floatValue();
            stops.add(Float.valueOf(((rightKf.stops.get(i).floatValue() - stopLeft) * progress) + stopLeft));
            i++;
        }
        int[] colorsArray = new int[colors.size()];
        for (int i2 = 0; i2 < colors.size(); i2++) {
            colorsArray[i2] = colors.get(i2).intValue();
        }
        float[] stopsArray = new float[stops.size()];
        for (int i3 = 0; i3 < stops.size(); i3++) {
            stopsArray[i3] = stops.get(i3).floatValue();
        }
        int centerX = getWidth() / 2;
        this.gradient = new LinearGradient((float) centerX, 0.0f, (float) centerX, (float) getHeight(), colorsArray, stopsArray, Shader.TileMode.REPEAT);
        invalidate();
    }

    /**
     * Recomputes the shader for the calendar's hour and minute and invalidates, so onDraw
     * repaints. It also rebuilds bounds, keeping the drawn rectangle matched to the current size.
     */
    public void updateGradient(Calendar calendar) {
        this.bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        // Minute of the day, 0 to 1439; 14:30 gives 870.
        int time = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
        List<GradientKeyframe> around = keyframesAround(time);
        GradientKeyframe leftKf = around.get(0);
        GradientKeyframe rightKf = around.get(1);
        // Progress is the time since the left keyframe divided by the gap between the two, both
        // measured forward across midnight. For 500 between 420 and 540 it is 80/120, about 0.67.
        // For 60 between 1260 and 120 it is (60+1440-1260)/(120+1440-1260) = 240/300 = 0.8.
        int leftTime = leftKf.minutes;
        int rightTime = rightKf.minutes;
        // Fraction of the way between the two keyframes, wrapping past midnight
        float progress = ((float) ((time < leftTime ? time + 1440 : time) - leftTime)) / ((float) ((leftTime >= rightTime ? 1440 + rightTime : rightTime) - leftTime));
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<Float> stops = new ArrayList<>();
        int i = 0;
        // Runs one fewer time than the left keyframe has colours, so the three-entry keyframes
        // here yield two colours and two stops. Each colour is the ArgbEvaluator blend of the two
        // resolved colours at progress, and each stop moves linearly from the left value toward
        // the right one.
        while (i < leftKf.colors.size() - 1) {
            int colorLeftRes = leftKf.colors.get(i).intValue();
            int colorRightRes = rightKf.colors.get(i).intValue();
            colors.add((Integer) new ArgbEvaluator().evaluate(progress, Integer.valueOf(ContextCompat.getColor(getContext(), colorLeftRes)), Integer.valueOf(ContextCompat.getColor(getContext(), colorRightRes))));
            float stopLeft = leftKf.stops.get(i).floatValue();
            stops.add(Float.valueOf(((rightKf.stops.get(i).floatValue() - stopLeft) * progress) + stopLeft));
            i++;
        }
        int[] colorsArray = new int[colors.size()];
        for (int i2 = 0; i2 < colors.size(); i2++) {
            colorsArray[i2] = colors.get(i2).intValue();
        }
        float[] stopsArray = new float[stops.size()];
        for (int i3 = 0; i3 < stops.size(); i3++) {
            stopsArray[i3] = stops.get(i3).floatValue();
        }
        int centerX = getWidth() / 2;
        // The gradient runs from top to bottom along the horizontal centre line, and REPEAT tiles
        // it beyond its end points.
        this.gradient = new LinearGradient((float) centerX, 0.0f, (float) centerX, (float) getHeight(), colorsArray, stopsArray, Shader.TileMode.REPEAT);
        invalidate();
    }

    /**
     * Restarts the refresh loop on reattachment unless stop was called. scheduleUpdates first
     * clears the old loop, so a loop already started during construction is not doubled.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.stopped) {
            scheduleUpdates();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies the latest shader and fills bounds. No colours are computed here, so a redraw
     * without a prior update repaints the same gradient.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setShader(this.gradient);
        canvas.drawRect(this.bounds, this.paint);
    }

    /**
     * Each layout rebuilds the gradient and bounds for the view's current size, replacing the
     * values computed during construction before any layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateGradient(Calendar.getInstance());
    }

    /**
     * One point in the day's colour cycle: minutes after midnight, colour resource IDs resolved
     * later through ContextCompat.getColor, and gradient stop positions read by the same index as
     * the colours.
     */
    static class GradientKeyframe {
        final List<Integer> colors;
        final int minutes;
        final List<Float> stops;

        GradientKeyframe(int minutes2, List<Integer> colors2, List<Float> stops2) {
            this.minutes = minutes2;
            this.colors = colors2;
            this.stops = stops2;
        }
    }
}
