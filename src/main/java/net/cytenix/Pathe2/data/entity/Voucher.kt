/*
 * Voucher record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Gson maps the numeric status codes onto Status, while the parcel form carries the
 * status by its enum name. writeToParcel and Creator.createFromParcel walk the fields in the same
 * fixed order, with nullable numbers and the PIN flag behind a presence int, so any added field
 * must go into both at the same position.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Voucher(
    val number: String,

    val status: Status,
    val statusTitle: String,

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
     * True only for ACTIVE; every other status, UNKNOWN included, counts as not active.
     */
    val isActiveStatus: Boolean
        get() = status == Status.ACTIVE

    /** The code the voucher is registered and redeemed with: its number. */
    val voucherCode: String
        get() = number

    /** The name the voucher is shown with. */
    val title: String?
        get() = name

    /**
     * Gson maps the JSON values "0" to "5" onto these constants through SerializedName, so "1"
     * becomes ACTIVE; parcels use the constant name instead, so reordering here does not change
     * them.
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
        REDEEMED;
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel) =
            Voucher(
                number = parcel.readString()!!,
                status = parcel.readString()!!.let { Status.valueOf(it) },
                statusTitle = parcel.readString()!!,
                new = parcel.readInt() != 0,
                expiryDate = parcel.readString(),
                redeemedDate = parcel.readString(),
                price = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                amountMoney = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                amountTickets = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                qrCodeUrl = parcel.readString(),
                prefix = parcel.readString(),
                name = parcel.readString(),
                dolphinName = parcel.readString(),
                dolphinType = parcel.readString(),
                image = parcel.readString(),
                description = parcel.readString(),
                termsConditions = parcel.readString(),
                exception = parcel.readString(),
                pinRequired = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            )

        override fun newArray(size: Int) = arrayOfNulls<Voucher>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }

    override fun describeContents() = 0

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(number)
        // Written by name so createFromParcel can rebuild it with Status.valueOf, which throws
        // IllegalArgumentException for a name that is not a constant.
        writeString(status.name)
        writeString(statusTitle)
        writeInt(if (new) 1 else 0)
        writeString(expiryDate)
        writeString(redeemedDate)
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(price!!)
        }
        if (amountMoney == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(amountMoney!!)
        }
        if (amountTickets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(amountTickets!!)
        }
        writeString(qrCodeUrl)
        writeString(prefix)
        writeString(name)
        writeString(dolphinName)
        writeString(dolphinType)
        writeString(image)
        writeString(description)
        writeString(termsConditions)
        writeString(exception)
        if (pinRequired == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // When present, pinRequired takes two ints: the flag 1, then 1 for true or 0 for
            // false.
            writeInt(if (pinRequired!!) 1 else 0)
        }
    }
}
