package events;

/**
 * Otto event: fetching the sleep records ended, successfully or not.
 */
public class SleepRecordsEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
