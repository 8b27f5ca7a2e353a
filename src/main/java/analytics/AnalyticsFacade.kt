/*
 * Gives callers one entry point that sends each analytics call to both the secondary and primary
 * backends, always in that order. Every alias funnels into one of five core methods (the two track
 * overloads, the two property methods and identifyUser), so a change to how calls are sent only
 * touches those five.
 */
package analytics

/**
 * The private constructor leaves the companion's functions as the only way in.
 */
class AnalyticsFacade private constructor() {
    companion object {
        /** Callers reach the facade under these names too. */
        @JvmField val INSTANCE: Companion = this
        @JvmField val instance: Companion = this

        /**
         * The secondary backend is called first, so an exception thrown there stops the event
         * before it reaches the primary backend.
         */
        fun track(event: AnalyticsEvent) {
            SecondaryAnalytics.track(event)
            PrimaryAnalytics.track(event)
        }

        fun track(event: AnalyticsEvent, arg: String) {
            SecondaryAnalytics.track(event, arg)
            PrimaryAnalytics.track(event, arg)
        }

        fun trackWithProperties(event: AnalyticsEvent, props: List<Array<String>>) {
            SecondaryAnalytics.trackWithProperties(event, props)
            PrimaryAnalytics.trackWithProperties(event, props)
        }

        fun trackWithProperty(event: AnalyticsEvent, props: Array<String>) {
            SecondaryAnalytics.trackWithProperty(event, props)
            PrimaryAnalytics.trackWithProperty(event, props)
        }

        /**
         * A null id is dropped here, so neither backend's own null handling is reached.
         */
        fun identifyUser(userId: String?) {
            if (userId != null) {
                SecondaryAnalytics.identifyUser(userId)
                PrimaryAnalytics.identifyUser(userId)
            }
        }

        fun log(event: AnalyticsEvent) = track(event)
        fun logEvent(event: AnalyticsEvent) = track(event)
        fun logScreen(event: AnalyticsEvent) = track(event)
        fun trackScreen(event: AnalyticsEvent) = track(event)
        fun trackScreen(event: AnalyticsEvent, props: Array<String>) = trackWithProperty(event, props)

        /** Sends the screen's event; a null screen sends nothing. */
        fun setCurrentScreen(event: AnalyticsEvent?) {
            if (event != null) track(event)
        }

        fun logEvent(event: AnalyticsEvent, arg: String) = track(event, arg)
        fun trackWithLabel(event: AnalyticsEvent, arg: String) = track(event, arg)
        fun trackAction(event: AnalyticsEvent, arg: String) = track(event, arg)
        fun trackEvent(event: AnalyticsEvent, arg: String) = track(event, arg)

        /**
         * Kotlin's toString on a null gives the text "null", so logEvent(e, "plan", null) sends
         * the pair plan to "null".
         */
        fun logEvent(event: AnalyticsEvent, key: String, value: String?) =
            trackWithProperty(event, arrayOf(key, value.toString()))
        fun logEventWithArgs(event: AnalyticsEvent, key: String, value: String?) = logEvent(event, key, value)
        fun trackWithProperty(event: AnalyticsEvent, key: String, value: String?) = logEvent(event, key, value)
        fun logEvent(event: AnalyticsEvent, props: Array<String>) = trackWithProperty(event, props)
        /**
         * Only the first two strings become a key and value; any further strings are ignored by
         * the backends.
         */
        fun trackWithProperties(event: AnalyticsEvent, vararg props: String) = trackWithProperty(event, arrayOf(*props))
        fun logEventWithParams(event: AnalyticsEvent, params: List<Array<String>>) = trackWithProperties(event, params)
        /**
         * Each map entry becomes a two-string pair, so the backends receive every entry.
         */
        fun logEventWithProperties(event: AnalyticsEvent, props: Map<String, String>) =
            trackWithProperties(event, props.map { arrayOf(it.key, it.value) })

        fun setUserId(userId: String?) = identifyUser(userId)
    }
}
