/*
 * Parcelable holder for an attribute, id, logo, name and text, all of them nullable. writeString
 * accepts null, but the Int id needs an explicit presence flag before its value.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class RelatedMovy(
    val attribute: String?,
    val id: Int?,
    val logo: String?,
    val name: String?,
    val text: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attribute)
        // Presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedMovy> {
        override fun createFromParcel(parcel: Parcel): RelatedMovy {
            return RelatedMovy(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<RelatedMovy?> {
            return arrayOfNulls(size)
        }
    }
}
