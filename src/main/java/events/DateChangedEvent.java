package events;

/**
 * Otto event: the nugget list scrolled to another night's date.
 */
public class DateChangedEvent {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
