/*
 * Holds one recognition record with its balance, quantities and display flags, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the thirteen fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so both
 * lists must change together.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Recognition(
    val balanceTypeID: String,
    val description: String,
    val displayItem: Boolean,
    val isManuallySelected: Boolean,
    val latestDateAvail: String,
    val messageText: String,
    val name: String,
    val qtyAvailable: Int,
    val qtyEarned: Int,
    val qtyIsUnlimited: Boolean,
    val recognitionID: String,
    val sequenceNumber: Int,
    val vistaID: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(balanceTypeID)
            writeString(description)
            // Booleans go out as 1 or 0 and are read back as true for any non-zero int.
            writeInt(if (displayItem) 1 else 0)
            writeInt(if (isManuallySelected) 1 else 0)
            writeString(latestDateAvail)
            writeString(messageText)
            writeString(name)
            writeInt(qtyAvailable)
            writeInt(qtyEarned)
            writeInt(if (qtyIsUnlimited) 1 else 0)
            writeString(recognitionID)
            writeInt(sequenceNumber)
            writeString(vistaID)
        }
    }

    /**
     * Zero, because no file descriptors are carried.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Recognition> {
        override fun createFromParcel(parcel: Parcel): Recognition {
            // Arguments follow the write order by position, and each !! holds because every string
            // field is non-nullable, so a non-null value was written.
            return Recognition(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Recognition?> {
            return arrayOfNulls(size)
        }
    }
}
