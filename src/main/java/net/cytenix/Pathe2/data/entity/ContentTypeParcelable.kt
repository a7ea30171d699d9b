/*
 * Wraps a nullable Content.Type so it can pass through an Android Parcel under Parceler's
 * ParcelWrapper contract. write emits an int id and, in one branch, the enum constant's name; read
 * consumes the same int and, in the matching branch, the name, so both must keep this order.
 * writeToParcel and CREATOR each start with a fresh IdentityCollection.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Content$Type$$Parcelable`(private var type: Content.Type?) : Parcelable,
    ParcelWrapper<Content.Type?> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Content$Type$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Content$Type$$Parcelable` {
                return `Content$Type$$Parcelable`(read(parcel, IdentityCollection()))
            }
            
            override fun newArray(size: Int): Array<`Content$Type$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, registry: IdentityCollection): Content.Type? {
            val id = parcel.readInt()
            return if (registry.a(id)) {
                if (registry.d(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                registry.b(id) as Content.Type?
            } else {
                // A null name, written for a null value, reads back as null; a name matching no
                // constant makes valueOf throw IllegalArgumentException.
                val realValue = parcel.readString()?.let { Content.Type.valueOf(it) }
                registry.f(id, realValue)
                realValue
            }
        }

        @JvmStatic
        fun write(value: Content.Type?, parcel: Parcel, parcelableFlags: Int, registry: IdentityCollection) {
            val id = registry.c(value)
            // A -1 from registry.c selects the branch that also writes the name; any other id is
            // written alone, and read then skips readString.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(registry.e(value))
                parcel.writeString(value?.name)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(type, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the wrapped value unchanged, as ParcelWrapper expects.
     */
    override fun getParcel(): Content.Type? {
        return type
    }
}
