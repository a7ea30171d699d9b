/*
 * Flattens a WatchedMovie into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each create a fresh IdentityCollection and hand off to the static write and read, which
 * must handle the fields in exactly the same order. The collection gives each movie an integer
 * key, so a movie met again in the same pass travels only as that key.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WatchedMovie$$Parcelable`(private var watchedMovie: WatchedMovie) : Parcelable, ParcelWrapper<WatchedMovie> {

    override fun getParcel(): WatchedMovie {
        return watchedMovie
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because each call gets its own IdentityCollection, identity keys are shared only within this
     * one write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(watchedMovie, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`WatchedMovie$$Parcelable`> = object : Parcelable.Creator<`WatchedMovie$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `WatchedMovie$$Parcelable` {
                return `WatchedMovie$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WatchedMovie$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        // An instance already read is returned by its identity key instead of being read again.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): WatchedMovie {
            // The first int is the identity key from write: either a new key or one already
            // assigned earlier in the same pass.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // A reserved key means this instance is still being built further up the call
                    // chain, so returning it would hand back an unfinished object.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as WatchedMovie
            }
            // The empty movie is registered under a reservation before its fields are read. It is
            // stored again under the stream's key at the end.
            val reservation = identityMap.reserve()
            val movie = WatchedMovie()
            identityMap.put(reservation, movie)
            // If showId was 42, the stream holds 1 and then the long 42, so the marker is not
            // negative and the long is read. A null showId wrote only -1, so no long is read.
            movie.showId = if (parcel.readInt() < 0) null else parcel.readLong()
            movie.paidDate = parcel.readString()
            movie.thumb = parcel.readString()
            movie.cinemaName = parcel.readString()
            movie.siteId = if (parcel.readInt() < 0) null else parcel.readLong()
            movie.showEnd = parcel.readString()
            movie.movieId = if (parcel.readInt() < 0) null else parcel.readInt()
            movie.movieName = parcel.readString()
            movie.showDate = parcel.readSerializable() as ZonedDateTime?
            movie.auditoriumName = parcel.readString()
            // This uses the same marker test as above, written the other way round: a non-negative
            // marker means an int follows.
            movie.showRuntime = if (parcel.readInt() >= 0) parcel.readInt() else null
            identityMap.put(identity, movie)
            return movie
        }

        // Nullable boxed values are preceded by -1 for null or 1 when a value follows.
        @JvmStatic
        fun write(movie: WatchedMovie, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for a movie not yet seen in this pass. Otherwise only the known key
            // is written and the fields are skipped, matching the early return in read.
            val key = identityMap.getKey(movie)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(movie))
                val showId = movie.showId
                if (showId == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(showId)
                }
                parcel.writeString(movie.paidDate)
                parcel.writeString(movie.thumb)
                parcel.writeString(movie.cinemaName)
                val siteId = movie.siteId
                if (siteId == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(siteId)
                }
                parcel.writeString(movie.showEnd)
                val movieId = movie.movieId
                if (movieId == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(movieId)
                }
                parcel.writeString(movie.movieName)
                // showDate goes through Java serialization, so read must use readSerializable at
                // the same position.
                parcel.writeSerializable(movie.showDate)
                parcel.writeString(movie.auditoriumName)
                val showRuntime = movie.showRuntime
                if (showRuntime == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(showRuntime)
                }
            }
        }

    }

}
