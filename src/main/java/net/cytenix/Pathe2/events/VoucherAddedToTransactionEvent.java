package net.cytenix.Pathe2.events;

/**
 * The result of adding a voucher to the transaction.
 */
public class VoucherAddedToTransactionEvent {
    private final boolean success;
    private final String message;

    public VoucherAddedToTransactionEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
