package net.cytenix.Pathe2.events;

/**
 * The progress indicator of the content list is to be shown or hidden.
 */
public class ShowProgressEvent {
    private final boolean show;

    public ShowProgressEvent(boolean show) {
        this.show = show;
    }

    public boolean shouldShow() {
        return show;
    }
}
