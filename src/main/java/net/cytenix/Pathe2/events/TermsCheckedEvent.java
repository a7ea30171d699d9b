package net.cytenix.Pathe2.events;

/**
 * The terms checkbox of the ticket flow changed.
 */
public class TermsCheckedEvent {
    private final boolean checked;

    public TermsCheckedEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
