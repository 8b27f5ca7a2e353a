package app.image

import android.content.ContentResolver
import android.net.Uri
import imageutil.ResourceConfigs
import coil.key.Keyer
import coil.request.Options

/**
 * A [Keyer] that converts an [Uri] to a unique string.
 *
 * Android resource URIs get a key derived from the current resource configuration appended.
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // The same resource URI can resolve to different content under another configuration, so
        // only those keys carry the configuration key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${ResourceConfigs.configurationKey(options.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
