/*
 * Holds whether payment is still required. A missing "paymentRequired" field leaves it false, the
 * boolean default.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentRequiredResponse {
    @SerializedName("paymentRequired")
    private boolean _paymentRequired;

    public boolean isPaymentRequired() {
        return _paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this._paymentRequired = paymentRequired;
    }
}
