/*
 * Carries a success flag and an error string, and writes them to a Parcel as an int then a string,
 * which Creator reads back in that same order to rebuild the object.
 */
package net.cytenix.Pathe2.detail.web

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ResponseObject(val success: Boolean, val error: String) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * The write order (int, then string) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the flag as 1 or 0; on reading, any nonzero int becomes true.
        out.writeInt(if (success) 1 else 0)
        out.writeString(error)
    }

    class Creator : Parcelable.Creator<ResponseObject> {
        override fun createFromParcel(parcel: Parcel) =
            ResponseObject(parcel.readInt() != 0, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ResponseObject>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, the form Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseObject> = Creator()
    }
}
