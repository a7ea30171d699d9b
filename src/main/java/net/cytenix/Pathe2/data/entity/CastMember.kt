/*
 * Models a cast member that Gson can fill from JSON and that Android can pass through a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must change together.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CastMember(
    var id: Int = 0,

    @field:SerializedName("seqno")
    var sequenceNumber: Int = 0,
    var name: String? = null,
    var type: Type? = null,
    @field:SerializedName("role")
    var _role: String? = null,
    var thumb: String? = null,
) : Parcelable {

    /**
     * Never null: a null _role reads as an empty string.
     */
    val role: String
        get() = _role.orEmpty()

    enum class Type {
        // Gson maps the JSON strings Acteur and Regisseur onto these constants.
        @SerializedName("Acteur")
        ACTOR,

        @SerializedName("Regisseur")
        DIRECTOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeInt(sequenceNumber)
        out.writeString(name)
        // Nullable enum: presence flag followed by the constant name
        val type = this.type
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(_role)
        out.writeString(thumb)
    }

    class Creator : Parcelable.Creator<CastMember> {
        /**
         * The flag decides whether a name string follows; valueOf throws if that name matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = CastMember(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) Type.valueOf(parcel.readString()!!) else null,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(i: Int): Array<CastMember?> = arrayOfNulls(i)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CastMember> = Creator()
    }
}
