package net.cytenix.Pathe2.events;

/**
 * The edit mode of the seen-movies list was switched.
 */
public class EditModeToggledEvent {
    private final boolean enabled;

    public EditModeToggledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
