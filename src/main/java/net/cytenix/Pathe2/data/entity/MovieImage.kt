/*
 * Describes one movie image and writes it to a Parcel. Each nullable field is encoded as a
 * presence flag followed by its value, so the Creator can restore nulls.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class MovieImage(
    val caption: String?,
    val filename: String?,
    val id: Int,
    val mediaFileTypeCategoryId: Int?,
    val mediaTypeId: Int?,
    val seqno: Int?,
    val targetMobile: Boolean?,
    val targetWeb: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
        out.writeString(filename)
        out.writeInt(id)

        // A flag of 0 marks null and no value follows it. For example, seqno 3 writes 1 then 3,
        // while a null seqno writes only 0.
        if (mediaFileTypeCategoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mediaFileTypeCategoryId)
        }

        if (mediaTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mediaTypeId)
        }

        if (seqno == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seqno)
        }

        if (targetMobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are written as 1 or 0 after the presence flag, so a non-null false writes 1
            // then 0.
            out.writeInt(if (targetMobile) 1 else 0)
        }

        if (targetWeb == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (targetWeb) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MovieImage> {
        override fun createFromParcel(parcel: Parcel): MovieImage {
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value, in the same order the fields were written. Reordering fields on either side
            // breaks decoding.
            return MovieImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): kotlin.Array<MovieImage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MovieImage> = Creator()
    }
}
