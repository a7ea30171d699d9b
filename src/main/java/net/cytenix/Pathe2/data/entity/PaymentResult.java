/*
 * Holds a payment result as plain strings plus a numeric merchant reference, each set through its
 * own setter rather than read through serialized names. The authorisation outcome is kept raw and
 * mapped to an AuthResult constant only when read. The merchant reference is parsed when it is
 * set, so a malformed reference fails in the setter rather than on a later read.
 */
package net.cytenix.Pathe2.data.entity;

import java.math.BigInteger;

public class PaymentResult {
    public enum AuthResult {
        AUTHORISED("AUTHORISED"),
        REFUSED("REFUSED"),
        PENDING("PENDING"),
        CANCELLED("CANCELLED"),
        /**
         * Because UNKNOWN's code is the empty string, an empty input also maps to UNKNOWN, so a
         * blank result and an unmatched one look the same.
         */
        UNKNOWN("");

        private final String _authResult;

        AuthResult(String authResult) {
            this._authResult = authResult;
        }

        /**
         * Matching is exact and case-sensitive. Null or unmatched input returns UNKNOWN.
         */
        public static AuthResult fromString(String authResult) {
            for (AuthResult a : values()) {
                if (a.getAuthResult().equals(authResult)) {
                    return a;
                }
            }

            return UNKNOWN;
        }

        public String getAuthResult() {
            return _authResult;
        }
    }

    /**
     * BigInteger takes a reference of any length, so a long digit prefix parses without overflow.
     */
    private BigInteger _merchantReference;
    private String _skinCode;
    private String _shopperLocale;
    private String _paymentMethod;
    private String _authResult;
    private String _pspReference;
    private String _merchangSig;

    /**
     * Until setAuthResult runs, the field is null and this returns UNKNOWN.
     */
    public AuthResult getAuthResult() {
        return AuthResult.fromString(_authResult);
    }

    public String getMerchangSig() {
        return _merchangSig;
    }

    public BigInteger getMerchantReference() {
        return _merchantReference;
    }

    public String getPaymentMethod() {
        return _paymentMethod;
    }

    public String getPspReference() {
        return _pspReference;
    }

    public String getShopperLocale() {
        return _shopperLocale;
    }

    public String getSkinCode() {
        return _skinCode;
    }

    public void setAuthResult(String authResult) {
        this._authResult = authResult;
    }

    public void setMerchangSig(String merchangSig) {
        this._merchangSig = merchangSig;
    }

    /**
     * Only the text before the first underscore is parsed, e.g. "12345_7" stores 12345. Null input
     * throws NullPointerException, and a non-numeric leading part throws NumberFormatException.
     */
    public void setMerchantReference(String merchantReference) {
        // Everything after the first underscore is dropped, and a signed prefix keeps its sign,
        // e.g. "-5_1" stores -5; input that starts with "_" leaves an empty prefix, which
        // BigInteger rejects.
        String[] split = merchantReference.split("_");
        this._merchantReference = new BigInteger(split[0]);
    }

    public void setPaymentMethod(String paymentMethod) {
        this._paymentMethod = paymentMethod;
    }

    public void setPspReference(String pspReference) {
        this._pspReference = pspReference;
    }

    public void setShopperLocale(String shopperLocale) {
        this._shopperLocale = shopperLocale;
    }

    public void setSkinCode(String skinCode) {
        this._skinCode = skinCode;
    }
}
