package net.cytenix.Pathe2.events;

/**
 * Whether the warnings of the ticket flow are accepted changed.
 */
public class KijkwijzerAcceptedChangedEvent {
    private final boolean accepted;

    public KijkwijzerAcceptedChangedEvent(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
