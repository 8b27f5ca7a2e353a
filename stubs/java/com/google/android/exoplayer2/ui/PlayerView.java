// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer UI, not served by Maven
// Central): a plain frame that takes the video view's place in a layout and holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerView extends FrameLayout {
    private ExoPlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }
}
