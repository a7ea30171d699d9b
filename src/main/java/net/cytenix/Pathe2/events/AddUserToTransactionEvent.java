package net.cytenix.Pathe2.events;

/**
 * Posted (sticky) once the signed-in user is added to the current transaction.
 */
public class AddUserToTransactionEvent {
}
