package net.cytenix.Pathe2.data.entity;

import aa.c_2;

/**
 * Name and issuer id stay null until set. This type defines no equality of its own.
 */
public class PaymentIssuer {

    @c_2("name")
    private String _name;
    @c_2("issuerId")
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
