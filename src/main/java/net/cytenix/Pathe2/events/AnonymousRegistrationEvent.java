package net.cytenix.Pathe2.events;

/**
 * An anonymous order is to go on with this e-mail address.
 */
public class AnonymousRegistrationEvent {
    private final String email;

    public AnonymousRegistrationEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
