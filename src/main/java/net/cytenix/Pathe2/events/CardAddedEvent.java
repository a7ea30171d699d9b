package net.cytenix.Pathe2.events;

/**
 * The result of adding a card (by its number) to the transaction or account.
 */
public class CardAddedEvent {
    private final boolean success;
    private final Throwable error;

    public CardAddedEvent(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getError() {
        return error;
    }
}
