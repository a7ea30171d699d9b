/*
 * Wraps the answer of a payment request for receivers; the response object is stored as given and
 * read back through getPaymentResponse.
 */
package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.PaymentResponse;

/**
 * The answer of a payment request.
 */
public class PaymentResponseEvent {
    private final PaymentResponse paymentResponse;

    public PaymentResponseEvent(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
