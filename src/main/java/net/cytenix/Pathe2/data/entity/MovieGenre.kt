/*
 * Carries a genre id and an optional name across Android Parcel boundaries. writeToParcel and the
 * nested Creator must keep the same field order, id then name.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable

class MovieGenre(id: Int = 0, name: String? = null) : Parcelable {

    var id: Int = 0
    var name: String? = null

    init {
        this.id = id
        this.name = name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<MovieGenre> {
        /**
         * Reads fields in the order writeToParcel wrote them, and a null name comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = MovieGenre(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int): kotlin.Array<MovieGenre?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MovieGenre> = Creator()
    }

}
