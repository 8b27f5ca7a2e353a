// Stand-in for com.google.android.exoplayer2.upstream.RawResourceDataSource (ExoPlayer, not served
// by Maven Central): opens a raw resource named by a rawresource:///<id> URI and tells its length.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceDataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public static final class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final Context context;
    private InputStream stream;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    /** Opens the resource and returns the number of bytes it holds. */
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        try {
            int id = Integer.parseInt(dataSpec.uri.getLastPathSegment());
            stream = context.getResources().openRawResource(id);
            return stream.available();
        } catch (RuntimeException | IOException e) {
            throw new RawResourceDataSourceException("Can't open " + dataSpec.uri, e);
        }
    }

    public void close() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }
}
