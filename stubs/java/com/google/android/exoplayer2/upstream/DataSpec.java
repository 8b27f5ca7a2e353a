// Stand-in for com.google.android.exoplayer2.upstream.DataSpec (ExoPlayer, not served by Maven
// Central): the URI of the data to read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
