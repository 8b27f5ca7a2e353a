package events;

/**
 * Otto event: fetching the saved profile answers ended, successfully or not.
 */
public class SavedAnswersEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
