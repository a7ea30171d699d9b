/*
 * Data class for a special with a code, id and name that implements Parcelable by hand.
 * writeToParcel writes code, id and name in that order, and Creator reads them back in the same
 * order. The @JvmField CREATOR field is where Android looks for the creator.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Special(
    val code: String,
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Special> {
        /**
         * The !! assertions throw a NullPointerException if a null string was written, since code
         * and name are non-null here.
         */
        override fun createFromParcel(parcel: Parcel): Special =
            Special(
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!
            )

        override fun newArray(size: Int): Array<out Special?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Special> = Creator()
    }
}
