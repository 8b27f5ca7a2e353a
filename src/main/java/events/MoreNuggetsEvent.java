package events;

/**
 * Otto event: the last nugget was shown, so the next page is wanted. The threshold is the size of
 * the page to fetch.
 */
public class MoreNuggetsEvent {
    private int count;
    private int threshold;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getPageSize() {
        return threshold;
    }
}
