package net.cytenix.Pathe2.events;

/**
 * A valid voucher was selected.
 */
public class ValidVoucherSelectedEvent {
}
