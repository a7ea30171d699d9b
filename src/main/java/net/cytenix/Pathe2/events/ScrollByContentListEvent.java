package net.cytenix.Pathe2.events;

/**
 * The content list is to be scrolled by this many pixels.
 */
public class ScrollByContentListEvent {
    private final int scrollBy;

    public ScrollByContentListEvent(int scrollBy) {
        this.scrollBy = scrollBy;
    }

    public int getScrollBy() {
        return scrollBy;
    }
}
