package app.ui.state;

import com.ixnevex.drive.ui.logYourDay.LogYourDayActivity;

import app.util.AnalyticsLogger;

public final class LogYourDaySetter {

    /**
     * Stores the analytics logger in the activity's mDriveGoogleAnalytics field, replacing any
     * earlier value.
     */
    public static void setState(LogYourDayActivity instance, AnalyticsLogger analyticsLogger) {
        instance.mDriveGoogleAnalytics = analyticsLogger;
    }
}
