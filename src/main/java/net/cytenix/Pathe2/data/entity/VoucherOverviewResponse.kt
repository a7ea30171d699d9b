/*
 * Wraps a voucher API reply (an error flag, a status code and an optional VoucherOverview) and
 * makes it Parcelable. Each field is written as a presence int followed by its value, and the
 * private constructor reads them back in the same order.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class VoucherOverviewResponse(
    val isError: Boolean? = null,
    val statusCode: Int? = null,
    val model: VoucherOverview? = null,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) VoucherOverview.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isError == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt((if (isError!!) 1 else 0))
        }
        if (statusCode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(statusCode!!)
        }
        if (model == null) out.writeInt(0) else {
            out.writeInt(1)
            // The flags are passed on to the nested voucher, whose writeToParcel ignores them.
            model!!.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VoucherOverviewResponse> =
            object : Parcelable.Creator<VoucherOverviewResponse> {

                override fun createFromParcel(parcel: Parcel): VoucherOverviewResponse {
                    return VoucherOverviewResponse(parcel)
                }

                override fun newArray(size: Int): Array<VoucherOverviewResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
