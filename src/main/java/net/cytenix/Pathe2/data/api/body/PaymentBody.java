/*
 * Request body naming a payment method and its issuer, written as "paymentMethod" and
 * "paymentIssuerId".
 */
package net.cytenix.Pathe2.data.api.body;

import com.google.gson.annotations.SerializedName;

public class PaymentBody {

    @SerializedName(value = "paymentMethod") String _paymentMethod;
    @SerializedName(value = "paymentIssuerId") String _paymentIssuerId;

    /**
     * Neither argument is checked, so either may be null.
     */
    public PaymentBody(String paymentMethod, String paymentIssuerId) {
        _paymentMethod = paymentMethod;
        _paymentIssuerId = paymentIssuerId;
    }
}
