package net.cytenix.Pathe2.home.adapter

import net.cytenix.Pathe2.data.entity.Voucher

internal object VoucherExpiryComparator : Comparator<Voucher> {
    override fun compare(voucher1: Voucher, voucher2: Voucher): Int {
        val expiryDate1 = voucher1.expiryDate
        val expiryDate2 = voucher2.expiryDate

        // A null first date always sorts first, even when both dates are null.
        if (expiryDate1 == null) {
            return -1
        } else if (expiryDate2 == null) {
            return 1
        }

        // A malformed date throws ParseException out of the sort.
        val date1 = VoucherAdapter.isoDateFormat.parse(expiryDate1)
        // Later expiry sorts first: 1 unless date1 is strictly after date2, so equal dates also
        // give 1.
        return if (date1 == null || !date1.after(VoucherAdapter.isoDateFormat.parse(expiryDate2))) {
            1
        } else {
            -1
        }
    }
}
