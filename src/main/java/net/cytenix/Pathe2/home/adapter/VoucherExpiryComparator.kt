package net.cytenix.Pathe2.home.adapter

import net.cytenix.Pathe2.data.entity.Voucher

internal object VoucherExpiryComparator : Comparator<Voucher> {
    override fun compare(voucher1: Voucher, voucher2: Voucher): Int {
        val expiryDate1 = voucher1.expiryDate
        val expiryDate2 = voucher2.expiryDate

        // A null date sorts first; two null dates compare equal.
        if (expiryDate1 == null) {
            return if (expiryDate2 == null) 0 else -1
        } else if (expiryDate2 == null) {
            return 1
        }

        // A malformed date throws ParseException out of the sort.
        val date1 = VoucherAdapter.isoDateFormat.parse(expiryDate1)
        val date2 = VoucherAdapter.isoDateFormat.parse(expiryDate2)
        // Later expiry sorts first: equal dates give 0, otherwise 1 unless date1 is strictly
        // after date2.
        return if (date1 == date2) {
            0
        } else if (date1 == null || !date1.after(date2)) {
            1
        } else {
            -1
        }
    }
}
