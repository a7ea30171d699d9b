package net.cytenix.Pathe2.events;

/**
 * A group of the payment issuers list is to be expanded.
 */
public class ExpandGroupEvent {
    private final int groupPosition;

    public ExpandGroupEvent(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
