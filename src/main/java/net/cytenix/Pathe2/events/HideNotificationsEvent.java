package net.cytenix.Pathe2.events;

/**
 * The notifications of the account screen are to be hidden.
 */
public class HideNotificationsEvent {
}
