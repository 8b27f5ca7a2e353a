/*
 * Draws the mirror of the left pointer: a white line down the right edge, a line across near the
 * bottom running left, and a grey dot with a white ring about a quarter of the width from the
 * left.
 */
package com.ixnevex.drive.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixnevex.drive.R;

public class PointerViewRight extends View {
    private final Paint linePaint = new Paint();
    private Paint circlePaint = new Paint();

    public PointerViewRight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public PointerViewRight(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    /**
     * Same paints as the left pointer: opaque white 8 px lines and a 10 px circle stroke, with
     * onDraw enabled by clearing the will-not-draw flag.
     */
    private void initPaints() {
        setWillNotDraw(false);
        this.linePaint.setColor(-1);
        this.linePaint.setStrokeWidth(8.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint = new Paint();
        this.circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_white));
        this.circlePaint.setStrokeWidth(10.0f);
        this.circlePaint.setStyle(Paint.Style.STROKE);
    }

    private void drawPointer(Canvas canvas) {
        // x = width - 4 centres the 8 px stroke so it spans width - 8 to width, flush with the
        // right edge.
        float x = (float) (getWidth() - 4);
        canvas.drawLine(x, 0.0f, x, (float) (getHeight() - 16), this.linePaint);
        // The horizontal line and both circles end at width minus three quarters of the width,
        // mirroring PointerViewLeft: a width of 100 gives 100 - 75 = 25.
        canvas.drawLine(x, (float) (getHeight() - 20), ((float) getWidth()) - (3.0f * (getWidth() / 4)), (float) (getHeight() - 20), this.linePaint);
        // Reset before the ring because the previous frame's fill step left the paint grey and
        // filled.
        this.circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_white));
        this.circlePaint.setStyle(Paint.Style.STROKE);
        // Integer division happens before the multiply: width 102 gives 102 / 4 = 25, times 3 is
        // 75, so the centre is at 27, the same point where the horizontal line ends.
        canvas.drawCircle(((float) getWidth()) - ((getWidth() / 4) * 3.0f), (float) (getHeight() - 20), 15.0f, this.circlePaint);
        this.circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.warm_grey));
        this.circlePaint.setStyle(Paint.Style.FILL);
        // Drawn over the radius-15 ring, whose 10 px stroke covers radii 10 to 20, this radius-14
        // grey disc leaves a white ring from 14 to 20.
        canvas.drawCircle(((float) getWidth()) - ((getWidth() / 4) * 3.0f), (float) (getHeight() - 20), 14.0f, this.circlePaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPointer(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
