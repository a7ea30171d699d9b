/*
 * Signals a failed payment request; ErrorEvent supplies the message, which is the API's text if it
 * gave one and the general error string otherwise.
 */
package net.cytenix.Pathe2.events.errors;

import net.cytenix.Pathe2.events.error.ErrorEvent;

/**
 * A payment request failed.
 */
public class PaymentResponseErrorEvent extends ErrorEvent {

    public PaymentResponseErrorEvent(Throwable error) {
        super(error);
    }
}
