/*
 * Immutable trailer record that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields in declaration order and the Creator reads them back in that same order, so
 * both lists must change together. CREATOR is the static field the framework looks up to rebuild
 * instances.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Trailer(
    val caption: String,
    val filename: String,
    val id: Int,
    val mediaFiletypeCategoryId: Int,
    val mediaTypeId: Int,
    val still: String?,
    val targetMobile: Boolean,
    val targetWeb: Boolean,
    /**
     * The movie the trailer is of; null when the backend leaves it out.
     */
    val movieId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans travel as the ints 1 and 0, and movieId goes through writeValue so a null survives
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
        out.writeString(filename)
        out.writeInt(id)
        out.writeInt(mediaFiletypeCategoryId)
        out.writeInt(mediaTypeId)
        out.writeString(still)
        out.writeInt(if (targetMobile) 1 else 0)
        out.writeInt(if (targetWeb) 1 else 0)
        out.writeValue(movieId)
    }

    class Creator : Parcelable.Creator<Trailer> {
        /**
         * caption and filename are asserted non-null on read, so a parcel holding null in either
         * slot throws.
         */
        override fun createFromParcel(parcel: Parcel): Trailer =
            Trailer(
                caption = parcel.readString()!!,
                filename = parcel.readString()!!,
                id = parcel.readInt(),
                mediaFiletypeCategoryId = parcel.readInt(),
                mediaTypeId = parcel.readInt(),
                still = parcel.readString(),
                targetMobile = parcel.readInt() != 0,
                targetWeb = parcel.readInt() != 0,
                movieId = parcel.readValue(Int::class.java.classLoader) as Int?
            )

        override fun newArray(size: Int): Array<out Trailer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trailer> = Creator()
    }
}
