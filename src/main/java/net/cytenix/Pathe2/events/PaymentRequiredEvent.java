package net.cytenix.Pathe2.events;

import net.cytenix.Pathe2.data.entity.PaymentRequiredResponse;

/**
 * The transaction needs a payment: the answer of the payment-required check.
 */
public class PaymentRequiredEvent {
    private final PaymentRequiredResponse paymentRequiredResponse;

    public PaymentRequiredEvent(PaymentRequiredResponse paymentRequiredResponse) {
        this.paymentRequiredResponse = paymentRequiredResponse;
    }

    public PaymentRequiredResponse getPaymentRequiredResponse() {
        return paymentRequiredResponse;
    }
}
