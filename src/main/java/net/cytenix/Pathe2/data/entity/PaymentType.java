/*
 * Holds a payment type's name, which Gson fills from the "name" key, and a package-private enum
 * that pairs each kind of payment with a fixed int code.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentType {
    @SerializedName("name")
    protected String _name;

    public String getName() {
        return _name;
    }

    enum Type {
        EXTERNAL(400),
        RESERVATION(401),
        VOORDEELPAS(404),
        PATHE_UNLIMITED_CARD(500),
        UNKNOWN(0);

        private int _code;

        Type(int code) {
            _code = code;
        }
    }
}
