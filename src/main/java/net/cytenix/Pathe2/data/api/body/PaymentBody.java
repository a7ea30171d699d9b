package net.cytenix.Pathe2.data.api.body;

import aa.c_2;

/**
 * Has no getters. Both fields are package-private and hold whatever was passed, including null.
 */
public class PaymentBody {

    @c_2(value = "paymentMethod") String _paymentMethod;
    @c_2(value = "paymentIssuerId") String _paymentIssuerId;

    public PaymentBody(String paymentMethod, String paymentIssuerId) {
        _paymentMethod = paymentMethod;
        _paymentIssuerId = paymentIssuerId;
    }
}
