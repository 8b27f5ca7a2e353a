/*
 * Draws a white L-shaped pointer ending in a grey dot with a white ring: a line down the left
 * edge, a line across near the bottom, and the dot about three quarters of the way across.
 */
package com.ixnevex.drive.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixnevex.drive.R;

public class PointerViewLeft extends View {
    private final Paint linePaint = new Paint();
    private Paint circlePaint = new Paint();

    public PointerViewLeft(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public PointerViewLeft(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    /**
     * Clears the will-not-draw flag so onDraw runs. The line paint is opaque white (-1 as ARGB)
     * with an 8 px stroke.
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
        // The 8 px stroke is centred on x = 4, so the line spans 0 to 8 and sits flush with the
        // left edge. It stops at height - 16, just past the horizontal line at height - 20.
        canvas.drawLine(4.0f, 0.0f, 4.0f, (float) (getHeight() - 16), this.linePaint);
        // Integer division happens first: width 100 gives 100 - 25 = 75, and width 102 gives 102 -
        // 25 = 77.
        float pointerLength = ((float) getWidth()) - (getWidth() / 4);
        canvas.drawLine(4.0f, (float) (getHeight() - 20), pointerLength, (float) (getHeight() - 20), this.linePaint);
        // Colour and style are reset on each draw because the fill step below leaves the paint
        // grey and filled for the next frame.
        this.circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_white));
        this.circlePaint.setStyle(Paint.Style.STROKE);
        // Ring first, then fill: the 10 px stroke at radius 15 covers radii 10 to 20, and the grey
        // disc of radius 14 drawn over it leaves a white ring from 14 to 20.
        canvas.drawCircle(pointerLength, (float) (getHeight() - 20), 15.0f, this.circlePaint);
        this.circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.warm_grey));
        this.circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointerLength, (float) (getHeight() - 20), 14.0f, this.circlePaint);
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
