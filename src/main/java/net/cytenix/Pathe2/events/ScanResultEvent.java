package net.cytenix.Pathe2.events;

/**
 * The scanner of the account screen read a code.
 */
public class ScanResultEvent {
    private final String code;

    public ScanResultEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
