/*
 * Wraps a nullable Content.Type enum value so Parceler can carry it through an Android Parcel.
 * writeToParcel starts a fresh IdentityCollection and calls write, which emits an int id and, the
 * first time a value is seen, its enum name. CREATOR.createFromParcel mirrors this through read
 * with its own fresh cache. The shared id scheme lets a repeated value within one parcel pass be
 * written once and then referenced only by id.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Content$Type$$Parcelable`(private val type: Content.Type?) : Parcelable, ParcelWrapper<Content.Type> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Content$Type$$Parcelable`> = object : Parcelable.Creator<`Content$Type$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Content$Type$$Parcelable` {
                return `Content$Type$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Content$Type$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, cache: IdentityCollection): Content.Type? {
            // Each value starts with an int id. When cache.containsKey(id) holds, no name follows and the
            // value comes from cache.get(id); otherwise a name string follows.
            val id = parcel.readInt()
            return if (cache.containsKey(id)) {
                // An id that is cached but still reserved is rejected with
                // ParcelerRuntimeException instead of returning its entry.
                if (cache.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                cache.get<Content.Type?>(id) as Content.Type?
            } else {
                val name = parcel.readString()
                // A null name gives null without lookup; an unknown name makes Enum.valueOf throw
                // IllegalArgumentException.
                val type = if (name == null) null else Content.Type.valueOf(name)
                // Caching under the id just read lets later occurrences of that id resolve without
                // a name.
                cache.put(id, type)
                type
            }
        }

        @JvmStatic
        fun write(type: Content.Type?, parcel: Parcel, flags: Int, cache: IdentityCollection) {
            val id = cache.getKey(type)
            // Must mirror read: an id, then the name only when cache.getKey returned -1.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // The id returned by cache.put is the one read later stores the decoded value
                // under.
                parcel.writeInt(cache.put(type))
                parcel.writeString(
                    type?.name)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new cache per call means ids are only shared within this single write.
        write(type, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Content.Type? {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }
}
