/*
 * Wraps a MovieVersion for an Android Parcel, writing its seven flags and two names after an int
 * tag and rebuilding them in read() in the same order. A MovieVersion already written through the
 * same IdentityCollection is written as its tag alone, and on reading, a known tag yields the
 * earlier instance. Unlike the other wrappers, write() returns early for a repeat instead of using
 * an else branch, with the same result.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MovieVersion$$Parcelable implements Parcelable,
        ParcelWrapper<MovieVersion> {
    private MovieVersion movieVersion$$0;

    public MovieVersion$$Parcelable(MovieVersion movieVersion$$2) {
        this.movieVersion$$0 = movieVersion$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call keeps tags local to this one write.
        write(this.movieVersion$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(MovieVersion movieVersion$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this object has no tag yet in this collection, so its fields must follow the
        // tag.
        int identity = identityMap$$0.getKey(movieVersion$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(movieVersion$$1));
        // Booleans go out as ints: true is written as 1, false as 0.
        parcel$$1.writeInt(movieVersion$$1._isImax ? 1 : 0);
        parcel$$1.writeInt(movieVersion$$1._isAtmos ? 1 : 0);
        parcel$$1.writeInt(movieVersion$$1._isOriginal ? 1 : 0);
        parcel$$1.writeInt(movieVersion$$1._isHfr ? 1 : 0);
        parcel$$1.writeInt(movieVersion$$1._isDigital ? 1 : 0);
        // The two strings sit between the fifth and sixth flags; read() must keep this exact order
        // of five ints, two strings, then two ints.
        parcel$$1.writeString(movieVersion$$1._name);
        parcel$$1.writeString(movieVersion$$1._shortName);
        parcel$$1.writeInt(movieVersion$$1._is3d ? 1 : 0);
        parcel$$1.writeInt(movieVersion$$1._isDutch ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    public MovieVersion getParcel() {
        return this.movieVersion$$0;
    }

    /**
     * Same tag handling as the other readers, with the check inverted. A known tag returns the
     * earlier instance unless c(identity) is true, which throws ParcelerRuntimeException.
     */
    public static MovieVersion read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            if (!identityMap$$1.isReserved(identity)) {
                return (MovieVersion) identityMap$$1.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        MovieVersion movieVersion$$3 = new MovieVersion();
        // The instance is registered under a freshly reserved key before any field is read; the
        // tag from the parcel is bound to it only at the end.
        identityMap$$1.put(identityMap$$1.reserve(), movieVersion$$3);
        // Only an int of exactly 1 reads as true; for example 2 or -1 would read back as false.
        movieVersion$$3._isImax = parcel$$3.readInt() == 1;
        movieVersion$$3._isAtmos = parcel$$3.readInt() == 1;
        movieVersion$$3._isOriginal = parcel$$3.readInt() == 1;
        movieVersion$$3._isHfr = parcel$$3.readInt() == 1;
        movieVersion$$3._isDigital = parcel$$3.readInt() == 1;
        movieVersion$$3._name = parcel$$3.readString();
        movieVersion$$3._shortName = parcel$$3.readString();
        movieVersion$$3._is3d = parcel$$3.readInt() == 1;
        movieVersion$$3._isDutch = parcel$$3.readInt() == 1;
        identityMap$$1.put(identity, movieVersion$$3);
        return movieVersion$$3;
    }

    public static final Parcelable.Creator<MovieVersion$$Parcelable> CREATOR = new Parcelable.Creator<MovieVersion$$Parcelable>() {
        @Override
        public MovieVersion$$Parcelable createFromParcel(Parcel parcel) {
            return new MovieVersion$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MovieVersion$$Parcelable[] newArray(int size) {
            return new MovieVersion$$Parcelable[size];
        }
    };
}
