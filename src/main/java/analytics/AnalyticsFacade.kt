package analytics

/**
 * Fans each call out to both services, secondary first.
 */
class AnalyticsFacade private constructor() {
    companion object {
        fun track(event: AnalyticsEvent) {
            // If the secondary call throws, the primary one is never made.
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

        fun identifyUser(userId: String?) {
            // A null id is skipped, so neither service's user id is changed.
            if (userId != null) {
                SecondaryAnalytics.identifyUser(userId)
                PrimaryAnalytics.identifyUser(userId)
            }
        }
    }
}
