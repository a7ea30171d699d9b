/*
 * One issuer in a PaymentBrand's issuer list, read from JSON as a display name and an issuerId;
 * both fields can also be set directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentIssuer {

    @SerializedName("name")
    private String _name;
    @SerializedName("issuerId")
    private String _issuerId;

    public String getIssuerId() {
        return _issuerId;
    }

    public String getName() {
        return _name;
    }

    public void setIssuerId(String issuerId) {
        this._issuerId = issuerId;
    }

    public void setName(String name) {
        this._name = name;
    }
}
