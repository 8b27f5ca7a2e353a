// Stand-in for com.google.android.exoplayer2.ExoPlayer (ExoPlayer, not served by Maven Central):
// a plain player that keeps the media item, the play-when-ready flag and the position it is given;
// it decodes nothing, so the position only moves by seekTo.
package com.google.android.exoplayer2;

import android.content.Context;

public class ExoPlayer {
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int mediaItemIndex;
    private long position;
    private boolean prepared;
    private boolean released;

    private ExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void setMediaItem(MediaItem item) {
        checkNotReleased();
        mediaItem = item;
        mediaItemIndex = 0;
        position = 0;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        checkNotReleased();
        this.mediaItemIndex = mediaItemIndex;
        position = Math.max(0, positionMs);
    }

    public void prepare() {
        checkNotReleased();
        prepared = mediaItem != null;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public long getCurrentPosition() {
        return position;
    }

    public int getCurrentMediaItemIndex() {
        return mediaItemIndex;
    }

    public void release() {
        released = true;
        prepared = false;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("player released");
        }
    }
}
