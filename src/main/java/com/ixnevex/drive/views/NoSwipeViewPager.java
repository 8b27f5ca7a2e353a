/*
 * A ViewPager that ignores touch, so pages move only when code changes them, and that animates
 * between pages with a decelerating 350 ms scroll.
 */
package com.ixnevex.drive.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import logging.Logger;

import java.lang.reflect.Field;

public class NoSwipeViewPager extends ViewPager {
    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    /**
     * Swaps ViewPager's private mScroller field for a SlowScroller by reflection. If the field
     * cannot be found or set, the exception is logged and the default scroller stays, so paging
     * still works at its usual speed.
     */
    private void replaceScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new SlowScroller(getContext()));
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * Never intercepting leaves touches to the child views, while onTouchEvent returning false
     * means the pager itself never consumes a swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public static class SlowScroller extends Scroller {
        public SlowScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        // Ignores the requested duration and always scrolls over 350 ms
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
