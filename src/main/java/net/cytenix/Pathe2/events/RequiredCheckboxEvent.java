package net.cytenix.Pathe2.events;

/**
 * The required-warning checkbox of the ticket flow changed.
 */
public class RequiredCheckboxEvent {
    private final boolean checked;

    public RequiredCheckboxEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
