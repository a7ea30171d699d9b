/*
 * Carries the scanned code text, as given to the constructor, to receivers through getCode.
 */
package net.cytenix.Pathe2.events;

/**
 * A code was scanned.
 */
public class QRCodeScannedEvent {
    private final String code;

    public QRCodeScannedEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
