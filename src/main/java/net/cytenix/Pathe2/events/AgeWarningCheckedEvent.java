package net.cytenix.Pathe2.events;

/**
 * The age (Kijkwijzer) warning checkbox of the ticket flow changed.
 */
public class AgeWarningCheckedEvent {
    private final boolean checked;

    public AgeWarningCheckedEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
