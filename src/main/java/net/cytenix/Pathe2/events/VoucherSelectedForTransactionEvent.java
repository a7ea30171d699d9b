package net.cytenix.Pathe2.events;

/**
 * A voucher is to be added to the transaction.
 */
public class VoucherSelectedForTransactionEvent {
    private final String voucher;

    public VoucherSelectedForTransactionEvent(String voucher) {
        this.voucher = voucher;
    }

    public String getVoucher() {
        return voucher;
    }
}
