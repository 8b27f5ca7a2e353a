/*
 * Draws the current progress as white text centred on the thumb of a seek bar, positioned by
 * interpolating across the track. Both constructors turn the hint on and set up the paint and
 * thumb size that onDraw relies on. Zero is drawn as no text unless setShouldShowZeroValue(true)
 * is called. The thumb drawable given to setThumb is also kept for getSeekBarThumb.
 */
package com.ixnevex.drive.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixnevex.drive.R;

public class PreSleepQuestionSeekBar extends AppCompatSeekBar {

    private Paint textPaint;
    private boolean shouldDrawThumbHint;
    private boolean showZeroValue;
    private Drawable thumb;
    private int thumbSize;
    private final boolean defaultEnabled = true;

    public PreSleepQuestionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        shouldDrawThumbHint = true;
        init(context);
    }

    public PreSleepQuestionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shouldDrawThumbHint = true;
        init(context);
    }

    private void init(Context context) {
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
        // Pixel size of the thumb; onDraw uses it to shift the label so it stays inside the thumb
        // at both ends of the track.
        thumbSize = getResources().getDimensionPixelSize(R.dimen.presleep_thumb_size);
    }

    public Drawable getSeekBarThumb() {
        return thumb;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shouldDrawThumbHint) {
            String progressText;
            // At the maximum the label gains a "+": with max 70 it reads "70+", while any other
            // max shows one less, e.g. max 11 reads "10+".
            if (getProgress() == getMax()) {
                if (getMax() == 70) {
                    progressText = getProgress() + "+";
                } else {
                    progressText = (getProgress() - 1) + "+";
                }
            } else {
                progressText = String.valueOf(getProgress());
            }
            // A hidden zero becomes an empty string, so drawText still runs but paints nothing.
            if (!showZeroValue && getProgress() == 0) {
                progressText = "";
            }
            final Rect textBounds = new Rect();
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
            // Subtracting the thumb offset widens the usable track so the text follows where the
            // thumb is actually drawn.
            final int paddingLeft = getPaddingLeft() - getThumbOffset();
            final int paddingRight = getPaddingRight() - getThumbOffset();
            final int width = getWidth() - paddingLeft - paddingRight;
            // Fraction 0..1 along the track; the x formula adds thumbSize*(0.5-fraction), giving
            // paddingLeft+thumbSize/2 at progress 0 and paddingLeft+width-thumbSize/2 at max, and
            // the baseline sits half the text height below the vertical centre.
            final float thumbPos = (float) getProgress() / getMax();
            //Draw text at center of thumb
            canvas.drawText(progressText, paddingLeft + thumbPos * width + thumbSize * (0.5f - thumbPos), getHeight() / 2f + textBounds.height() / 2f, textPaint);
        }
    }

    public void setShouldDrawThumbHint(boolean shouldDrawThumbHint) {
        this.shouldDrawThumbHint = shouldDrawThumbHint;
    }

    public void setShouldShowZeroValue(boolean showZeroValue) {
        this.showZeroValue = showZeroValue;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // Kept because getSeekBarThumb returns this drawable.
        this.thumb = thumb;
    }


}
