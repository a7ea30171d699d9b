package net.cytenix.Pathe2.events;

/**
 * The ticket list is to be scrolled down by this many pixels.
 */
public class ScrollYByEvent {
    private final int dy;

    public ScrollYByEvent(int dy) {
        this.dy = dy;
    }

    public int getDy() {
        return dy;
    }
}
