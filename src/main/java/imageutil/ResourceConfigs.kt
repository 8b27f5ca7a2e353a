package imageutil

import android.content.res.Configuration

object ResourceConfigs {
    /**
     * The configuration's night-mode bits: the same android.resource URI can resolve to other
     * content when they change.
     */
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
