/*
 * Carries the payment brands, each with its issuers, to receivers; the list is stored as given,
 * not copied, so getPaymentIssuers returns the caller's list.
 */
package net.cytenix.Pathe2.events;

import java.util.List;
import net.cytenix.Pathe2.data.entity.PaymentBrand;

/**
 * The payment brands and their issuers arrived.
 */
public class PaymentIssuersEvent {
    private final List<PaymentBrand> paymentIssuers;

    public PaymentIssuersEvent(List<PaymentBrand> paymentIssuers) {
        this.paymentIssuers = paymentIssuers;
    }

    public List<PaymentBrand> getPaymentIssuers() {
        return paymentIssuers;
    }
}
