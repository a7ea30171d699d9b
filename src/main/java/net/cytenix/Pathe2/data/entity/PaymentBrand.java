/*
 * Payment method brand read from JSON, with optional issuers. The brand type arrives as a raw
 * string, and getBrandType converts it through BrandType.fromString on each call. Two brands are
 * equal when their brand codes are equal, and hashCode follows the same code, so sets and maps
 * treat brands with one code as one entry.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentBrand {
    public enum BrandType {
        IDEAL("ideal"),
        MASTERCARD("mc"),
        VISA("visa"),
        PAYPAL("paypal"),
        PATHEGIFTCARD("pathegiftcard"),
        UNKNOWN("");

        private final String _brandType;

        BrandType(String brandType) {
            this._brandType = brandType;
        }

        /**
         * Exact, case-sensitive match against each code in declaration order. "mc" gives
         * MASTERCARD, while "MC", null or an unlisted code gives UNKNOWN.
         */
        public static BrandType fromString(String brandType) {
            for (BrandType b : values()) {
                if (b.getBrandType().equals(brandType)) {
                    return b;
                }
            }

            return UNKNOWN;
        }

        public String getBrandType() {
            return _brandType;
        }
    }

    @SerializedName("name")
    private String _name;
    @SerializedName("brandCode")
    private String _brandCode;
    @SerializedName("brandType")
    private String _brandType;
    @SerializedName("image")
    private String _image;
    @SerializedName("issuers")
    private List<PaymentIssuer> _issuers;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // PaymentBrand.
        if (o == null || getClass() != o.getClass()) return false;

        PaymentBrand that = (PaymentBrand) o;

        // Only the brand code counts: two null codes are equal, and name, type, image and issuers
        // are ignored.
        return _brandCode != null ? _brandCode.equals(that._brandCode) : that._brandCode == null;
    }

    public String getBrandCode() {
        return _brandCode;
    }

    public BrandType getBrandType() {
        return BrandType.fromString(_brandType);
    }

    public String getImage() {
        return _image;
    }

    public List<PaymentIssuer> getIssuers() {
        return _issuers;
    }

    public String getName() {
        return _name;
    }

    @Override
    public int hashCode() {
        return _brandCode != null ? _brandCode.hashCode() : 0;
    }

    public void setBrandCode(String brandCode) {
        this._brandCode = brandCode;
    }

    public void setBrandType(String brandType) {
        this._brandType = brandType;
    }

    public void setIssuers(List<PaymentIssuer> issuers) {
        this._issuers = issuers;
    }

    public void setName(String name) {
        this._name = name;
    }


}
