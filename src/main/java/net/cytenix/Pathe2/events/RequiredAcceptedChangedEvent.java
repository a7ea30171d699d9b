package net.cytenix.Pathe2.events;

/**
 * Whether the required warning of the ticket flow is accepted changed.
 */
public class RequiredAcceptedChangedEvent {
    private final boolean accepted;

    public RequiredAcceptedChangedEvent(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
