package net.cytenix.Pathe2.events;

/**
 * The account header asked to edit the account.
 */
public class EditAccountEvent {
}
