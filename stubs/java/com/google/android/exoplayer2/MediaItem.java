// Stand-in for com.google.android.exoplayer2.MediaItem (ExoPlayer, not served by Maven Central):
// the item's URI.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
