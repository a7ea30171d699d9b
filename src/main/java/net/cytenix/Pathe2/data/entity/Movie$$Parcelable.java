/*
 * Flattens a Movie into an Android Parcel and rebuilds it, following the org.parceler
 * ParcelWrapper contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * pass it to the static write or read. These walk every Movie field in one fixed order and hand
 * the same collection down to the nested MovieGenre, MovieVersion, MovieImage, CastMember and
 * Special writers and readers. The collection maps objects to integer keys, so an object reached a
 * second time is sent as its key alone. read must consume values in exactly the order write
 * produced them, and any field added to one side has to be added at the same position on the
 * other.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Movie$$Parcelable implements Parcelable, ParcelWrapper<Movie> {
    /**
     * The wrapped Movie, set only by the constructor and handed back by getParcel.
     */
    private Movie movie$$0;

    public static final Parcelable.Creator<Movie$$Parcelable> CREATOR = new Parcelable.Creator<Movie$$Parcelable>() {
        @Override
        public Movie$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so keys from one parcel
            // never resolve against objects from another.
            return new Movie$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Movie$$Parcelable[] newArray(int size) {
            return new Movie$$Parcelable[size];
        }
    };

    public Movie$$Parcelable(Movie movie$$2) {
        this.movie$$0 = movie$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map per call means key numbering starts over for every parcel written.
        write(movie$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is always an identity key. If the map already holds this movie, only its
     * existing key is written and every field is skipped, because the reader will find the object
     * under that key. Otherwise the key returned by put is written, followed by all fields.
     */
    public static void write(Movie movie$$1, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(movie$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The movie is registered before its fields are written, so any later reference to the
        // same instance within this parcel shrinks to just its key.
        parcel.writeInt(identityMap.put(movie$$1));
        parcel.writeInt(movie$$1._pDisc);
        parcel.writeString(movie$$1._name);
        parcel.writeString(movie$$1._releaseDate);
        parcel.writeInt(movie$$1._runTime);
        // Lists carry a count prefix in which -1 means a null list and 0 an empty one. For
        // example, null trailers write just -1, while two trailers write 2 followed by both items.
        // read turns any negative count back into null.
        if (movie$$1._trailers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._trailers.size());
            Iterator<Trailer> it = movie$$1._trailers.iterator();
            while (it.hasNext()) {
                // Trailers go through Parcel.writeParcelable instead of the identity map, so each
                // one is written in full even when shared, and Trailer must itself be Parcelable.
                // The flags i are passed through unchanged.
                parcel.writeParcelable(it.next(), i);
            }
        }
        parcel.writeString(movie$$1._stickerUrl);
        parcel.writeString(movie$$1._still);
        parcel.writeString(movie$$1._originalName);
        parcel.writeString(movie$$1._notification);
        parcel.writeInt(movie$$1._pLang);
        parcel.writeInt(movie$$1._imaxCountdown);
        if (movie$$1._genres == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._genres.size());
            Iterator<MovieGenre> it2 = movie$$1._genres.iterator();
            while (it2.hasNext()) {
                MovieGenre$$Parcelable.write(it2.next(), parcel, i, identityMap);
            }
        }
        parcel.writeInt(movie$$1._pSex);
        parcel.writeString(movie$$1._url);
        parcel.writeString(movie$$1._distributor);
        // Enums travel as their constant name, with a null string standing for a null field. read
        // maps the name back with Enum.valueOf, so the name must still exist in KijkwijzerRating
        // when it is read.
        parcel.writeString(movie$$1._pAge == null ? null : movie$$1._pAge.name());
        parcel.writeInt(movie$$1._pDrugs);
        parcel.writeString(movie$$1._thumb);
        parcel.writeInt(movie$$1._pFear);
        if (movie$$1._versions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._versions.size());
            Iterator<MovieVersion> it3 = movie$$1._versions.iterator();
            while (it3.hasNext()) {
                MovieVersion$$Parcelable.write(it3.next(), parcel, i, identityMap);
            }
        }
        parcel.writeString(movie$$1._subtitleLanguage);
        if (movie$$1._stills == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._stills.size());
            Iterator<MovieImage> it4 = movie$$1._stills.iterator();
            while (it4.hasNext()) {
                MovieImage$$Parcelable.write(it4.next(), parcel, i, identityMap);
            }
        }
        parcel.writeString(movie$$1._status == null ? null : movie$$1._status.name());
        parcel.writeString(movie$$1._teaser);
        parcel.writeString(movie$$1._spokenLanguage);
        if (movie$$1._cast == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._cast.size());
            Iterator<CastMember> it5 = movie$$1._cast.iterator();
            while (it5.hasNext()) {
                CastMember$$Parcelable.write(it5.next(), parcel, i, identityMap);
            }
        }
        // Booleans are stored as the int 1 or 0.
        parcel.writeInt(movie$$1._isRatable ? 1 : 0);
        parcel.writeFloat(movie$$1._rating);
        if (movie$$1._posters == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._posters.size());
            Iterator<MovieImage> it6 = movie$$1._posters.iterator();
            while (it6.hasNext()) {
                MovieImage$$Parcelable.write(it6.next(), parcel, i, identityMap);
            }
        }
        parcel.writeString(movie$$1._intro);
        parcel.writeInt(movie$$1._id);
        parcel.writeString(movie$$1._text);
        parcel.writeInt(movie$$1._pViolence);
        if (movie$$1._specials == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(movie$$1._specials.size());
            Iterator<Special> it7 = movie$$1._specials.iterator();
            while (it7.hasNext()) {
                Special$$Parcelable.write(it7.next(), parcel, i, identityMap);
            }
        }
        // Last field written; read must end with the matching readInt.
        parcel.writeInt(movie$$1._productionYear);
    }

    public static Movie read(Parcel parcel, IdentityCollection identityMap) {
        Movie movie;
        int readInt = parcel.readInt();
        // A key already in the map returns the earlier object without reading any fields,
        // mirroring write's key-only short form.
        if (identityMap.containsKey(readInt)) {
            // A key that is only reserved has no finished object behind it, so read stops with a
            // ParcelerRuntimeException instead of returning nothing.
            if (identityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Movie) identityMap.get(readInt);
        }
        // The new Movie is stored under a freshly reserved key before any field is read, and the
        // fields are then filled in place on that same instance.
        int reservation = identityMap.reserve();
        movie = new Movie();
        identityMap.put(reservation, movie);
        movie._pDisc = parcel.readInt();
        movie._name = parcel.readString();
        movie._releaseDate = parcel.readString();
        movie._runTime = parcel.readInt();
        int readInt2 = parcel.readInt();
        // A negative count gives a null list and the loop runs zero times; a count of 0 gives an
        // empty list.
        ArrayList arrayList = readInt2 < 0 ? null : new ArrayList(readInt2);
        for (int i = 0; i < readInt2; i++) {
            // Read with this class's class loader, matching the writeParcelable call on the write
            // side.
            arrayList.add((Trailer) parcel.readParcelable(Movie$$Parcelable.class.getClassLoader()));
        }
        movie._trailers = arrayList;
        movie._stickerUrl = parcel.readString();
        movie._still = parcel.readString();
        movie._originalName = parcel.readString();
        movie._notification = parcel.readString();
        movie._pLang = parcel.readInt();
        movie._imaxCountdown = parcel.readInt();
        int readInt3 = parcel.readInt();
        ArrayList arrayList2 = readInt3 < 0 ? null : new ArrayList(readInt3);
        for (int i2 = 0; i2 < readInt3; i2++) {
            arrayList2.add(MovieGenre$$Parcelable.read(parcel, identityMap));
        }
        movie._genres = arrayList2;
        movie._pSex = parcel.readInt();
        movie._url = parcel.readString();
        movie._distributor = parcel.readString();
        String readString = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the string is not a KijkwijzerRating
        // constant name.
        movie._pAge = readString == null ? null : Enum.valueOf(KijkwijzerRating.class, readString);
        movie._pDrugs = parcel.readInt();
        movie._thumb = parcel.readString();
        movie._pFear = parcel.readInt();
        int readInt4 = parcel.readInt();
        ArrayList arrayList3 = readInt4 < 0 ? null : new ArrayList(readInt4);
        for (int i3 = 0; i3 < readInt4; i3++) {
            arrayList3.add(MovieVersion$$Parcelable.read(parcel, identityMap));
        }
        movie._versions = arrayList3;
        movie._subtitleLanguage = parcel.readString();
        int readInt5 = parcel.readInt();
        ArrayList arrayList4 = readInt5 < 0 ? null : new ArrayList(readInt5);
        for (int i4 = 0; i4 < readInt5; i4++) {
            arrayList4.add(MovieImage$$Parcelable.read(parcel, identityMap));
        }
        movie._stills = arrayList4;
        String readString2 = parcel.readString();
        movie._status = readString2 == null ? null : Enum.valueOf(Movie.Status.class, readString2);
        movie._teaser = parcel.readString();
        movie._spokenLanguage = parcel.readString();
        int readInt6 = parcel.readInt();
        ArrayList arrayList5 = readInt6 < 0 ? null : new ArrayList(readInt6);
        for (int i5 = 0; i5 < readInt6; i5++) {
            arrayList5.add(CastMember$$Parcelable.read(parcel, identityMap));
        }
        movie._cast = arrayList5;
        // Any value other than 1 reads as false.
        movie._isRatable = parcel.readInt() == 1;
        movie._rating = parcel.readFloat();
        int readInt7 = parcel.readInt();
        ArrayList arrayList6 = readInt7 < 0 ? null : new ArrayList(readInt7);
        for (int i6 = 0; i6 < readInt7; i6++) {
            arrayList6.add(MovieImage$$Parcelable.read(parcel, identityMap));
        }
        movie._posters = arrayList6;
        movie._intro = parcel.readString();
        movie._id = parcel.readInt();
        movie._text = parcel.readString();
        movie._pViolence = parcel.readInt();
        int readInt8 = parcel.readInt();
        ArrayList arrayList7 = readInt8 < 0 ? null : new ArrayList(readInt8);
        for (int i7 = 0; i7 < readInt8; i7++) {
            arrayList7.add(Special$$Parcelable.read(parcel, identityMap));
        }
        movie._specials = arrayList7;
        movie._productionYear = parcel.readInt();
        // Stores the finished movie under the key read at the start, so later entries carrying
        // that key return this instance.
        identityMap.put(readInt, movie);
        return movie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Movie getParcel() {
        return movie$$0;
    }
}
