/*
 * Carries a list of Recognition items across Android Parcels by writing the list size first, then
 * each item in order, and reading them back the same way.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UserSummary(
    val recognitions: List<Recognition>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count must come before the items so createFromParcel knows how many Recognition
            // entries to read.
            writeInt(recognitions.size)
            recognitions.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserSummary> {
        override fun createFromParcel(parcel: Parcel): UserSummary {
            // Reads values in exactly the order writeToParcel wrote them; for example, a size of 3
            // reads three Recognition records.
            val size = parcel.readInt()
            val list = ArrayList<Recognition>(size)
            for (i in 0 until size) {
                list.add(Recognition.CREATOR.createFromParcel(parcel))
            }
            return UserSummary(list)
        }
        override fun newArray(size: Int): Array<UserSummary?> = arrayOfNulls(size)
    }
}
