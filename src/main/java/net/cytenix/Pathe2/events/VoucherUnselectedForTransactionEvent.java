package net.cytenix.Pathe2.events;

/**
 * A voucher is to be removed from the transaction.
 */
public class VoucherUnselectedForTransactionEvent {
    private final String voucher;

    public VoucherUnselectedForTransactionEvent(String voucher) {
        this.voucher = voucher;
    }

    public String getVoucher() {
        return voucher;
    }
}
