/*
 * A log of type "startSession" built directly on AbstractLog, not on NamedLog.
 */
package app.analytics;

public class StartSessionLog extends com.microsoft.appcenter.ingestion.models.AbstractLog {
    @Override
    public String getType() {
        return "startSession";
    }
}
