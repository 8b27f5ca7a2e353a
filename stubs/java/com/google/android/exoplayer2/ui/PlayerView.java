// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer UI, not served by Maven
// Central): a plain frame that takes the video view's place in a layout. The members the video
// screen calls are to be added with it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
