package net.cytenix.Pathe2.data.entity;

import aa.c_2;

public class PaymentRequiredResponse {
    /**
     * As a primitive it reads false until it is assigned.
     */
    @c_2("paymentRequired")
    private boolean _paymentRequired;

    public boolean isPaymentRequired() {
        return _paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this._paymentRequired = paymentRequired;
    }
}
