/*
 * Holds one voucher as parsed from JSON with Gson and lets it move between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor form a pair. The constructor reads
 * the fields back in exactly the order they were written, so adding, removing or reordering a
 * property means changing both together. The nullable numbers, the status and pinRequired are each
 * preceded by a presence int: 0 for null, 1 for a value. The new flag is skipped by Gson but is
 * still carried through the parcel.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * This class represents the voucher overview data.
 */
data class VoucherOverview(
    val number: String? = null,

    val status: Status? = null,

    val statusTitle: String? = null,

    @Transient
    var new: Boolean = false,

    var expiryDate: String? = null,

    var redeemedDate: String? = null,

    var price: Int? = null,

    var amountMoney: Int? = null,

    var amountTickets: Int? = null,

    var qrCodeUrl: String? = null,

    var prefix: String? = null,

    var name: String? = null,

    var dolphinName: String? = null,

    var dolphinType: String? = null,

    var image: String? = null,

    var description: String? = null,

    var termsConditions: String? = null,

    var exception: String? = null,

    var pinRequired: Boolean? = null,
) : Parcelable {

    /**
     * True only for ACTIVE; a null status gives false.
     */
    fun isActiveStatus() = status == Status.ACTIVE

    /** The code of the voucher: its number. */
    val voucherCode: String?
        get() = number

    /** The name the voucher is shown with. */
    val title: String?
        get() = name

    /**
     * Gson maps numeric JSON strings such as "1" to these constants. In a parcel, a constant
     * travels by its name and is restored with valueOf.
     */
    enum class Status {
        @SerializedName("0")
        UNKNOWN,
        @SerializedName("1")
        ACTIVE,
        @SerializedName("2")
        EXPIRED,
        @SerializedName("3")
        BLOCKED,
        @SerializedName("4")
        INACTIVE,
        @SerializedName("5")
        REDEEMED
    }

    /**
     * Reads the fields in writeToParcel order. For status, flag 1 followed by the name "ACTIVE"
     * restores Status.ACTIVE, while flag 0 gives null without reading any string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else VoucherOverview.Status.valueOf(parcel.readString()!!),
        parcel.readString(),
        (parcel.readInt() != 0),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    override fun describeContents(): Int = 0

    /**
     * The flags argument i is never read; every field is written whatever it holds.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(number)
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }
        out.writeString(statusTitle)
        // Written even though Gson skips this field, so a parceled copy keeps its new mark.
        out.writeInt((if (new) 1 else 0))
        out.writeString(expiryDate)
        out.writeString(redeemedDate)
        if (price == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(price!!)
        }
        if (amountMoney == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(amountMoney!!)
        }
        if (amountTickets == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(amountTickets!!)
        }
        out.writeString(qrCodeUrl)
        out.writeString(prefix)
        out.writeString(name)
        out.writeString(dolphinName)
        out.writeString(dolphinType)
        out.writeString(image)
        out.writeString(description)
        out.writeString(termsConditions)
        out.writeString(exception)
        // A set value takes two ints: 1, then 1 for true or 0 for false. A single 0 means null.
        if (pinRequired == null) out.writeInt(0)  else {
            out.writeInt(1)
            out.writeInt((if (pinRequired!!) 1 else 0))
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherOverview> = object : Parcelable.Creator<VoucherOverview> {

            override fun createFromParcel(parcel: Parcel): VoucherOverview {
                return VoucherOverview(parcel)
            }

            override fun newArray(size: Int): Array<VoucherOverview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
