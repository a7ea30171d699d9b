/*
 * Keeps the status as raw text and converts it through PaymentResponse.Status.fromString on each
 * getStatus call.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class TransactionStatusResponse {

    @SerializedName("status") private String _status;

    public PaymentResponse.Status getStatus() {
        return PaymentResponse.Status.fromString(_status);
    }
}
