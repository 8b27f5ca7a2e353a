package events;

/**
 * Otto event: the pager moved to a page. The pager sets the position, the pages read it as their
 * page number.
 */
public class PageIndicatorUpdater {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPage() {
        return position;
    }
}
