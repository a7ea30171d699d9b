package net.cytenix.Pathe2.events;

/**
 * A payment brand, and for some brands an issuer, was chosen; null for none.
 */
public class PaymentBrandAndIssuerEvent {
    private final String brand;
    private final String issuer;

    public PaymentBrandAndIssuerEvent(String brand, String issuer) {
        this.brand = brand;
        this.issuer = issuer;
    }

    public String getBrand() {
        return brand;
    }

    public String getIssuer() {
        return issuer;
    }
}
