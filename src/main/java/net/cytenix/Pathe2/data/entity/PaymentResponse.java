/*
 * Payment result read from JSON: id, amounts, status string and payment URL. The status stays a
 * raw string, and getStatus maps it to Status each time it is called.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    /**
     * The strings mix cases: "presale" and "pending" are lower case, while "Expired" and
     * "Cancelled" are capitalised.
     */
    public enum Status {
        PRESALE("presale"),
        PENDING("pending"),
        CHECKEDOUTFORPAYMENT("CheckedOutForPayment"),
        EXPIRED("Expired"),
        RESERVATION("reservation"),
        CANCELLED("Cancelled"),
        UNKNOWN("unknown");

        private final String _status;

        Status(String status) {
            this._status = status;
        }

        /**
         * Case-sensitive match where the first hit wins. "pending" gives PENDING, but "Pending",
         * null or an unlisted status gives UNKNOWN, the same result as "unknown".
         */
        public static Status fromString(String status) {
            for (Status s : values()) {
                if (s.getStatus().equals(status)) {
                    return s;
                }
            }

            return UNKNOWN;
        }

        public String getStatus() {
            return _status;
        }
    }

    @SerializedName("id")
    long _id;
    /**
     * Read from "totalAmount" but exposed as getAmount.
     */
    @SerializedName("totalAmount")
    int _amount;
    @SerializedName("transactionFee")
    int _transactionFee;
    @SerializedName("unpaidAmount")
    int _unpaidAmount;
    @SerializedName("status")
    String _status;
    @SerializedName("paymentUrl")
    String _paymentUrl;

    public int getAmount() {
        return _amount;
    }

    public long getId() {
        return _id;
    }

    public String getPaymentUrl() {
        return _paymentUrl;
    }

    public Status getStatus() {
        return Status.fromString(_status);
    }

    public int getTransactionFee() {
        return _transactionFee;
    }

    public int getUnpaidAmount() {
        return _unpaidAmount;
    }

    public void setAmount(int amount) {
        this._amount = amount;
    }

    public void setId(long id) {
        this._id = id;
    }

    public void setPaymentUrl(String paymentUrl) {
        this._paymentUrl = paymentUrl;
    }

    public void setStatus(String status) {
        this._status = status;
    }

    public void setTransactionFee(int transactionFee) {
        this._transactionFee = transactionFee;
    }

    public void setUnpaidAmount(int unpaidAmount) {
        this._unpaidAmount = unpaidAmount;
    }
}
