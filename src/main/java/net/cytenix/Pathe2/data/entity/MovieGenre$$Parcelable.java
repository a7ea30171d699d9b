/*
 * Wraps a MovieGenre so it can travel in an Android Parcel, writing and reading its name and id in
 * a fixed order. Each object is written as an int tag followed by its fields the first time it is
 * seen, and as the bare tag on any repeat within the same IdentityCollection, so read() gives back
 * the same instance for a repeated tag. writeToParcel and CREATOR each start a new
 * IdentityCollection, so this sharing spans only one top-level write or read.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MovieGenre$$Parcelable
    implements Parcelable, ParcelWrapper<MovieGenre> {
  private MovieGenre movieGenre$$0;

  public MovieGenre$$Parcelable(MovieGenre movieGenre$$2) {
    movieGenre$$0 = movieGenre$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0,
                            int flags) {
    write(movieGenre$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(MovieGenre movieGenre$$1,
                           Parcel parcel$$1,
                           int flags,
                           IdentityCollection identityMap$$0) {
    // getKey gives -1 when this object has not yet been written through this collection, so its
    // fields must follow the tag.
    int identity = identityMap$$0.getKey(movieGenre$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(movieGenre$$1));
      // The order name then id must match the reads in read(); swapping either side misreads both
      // fields.
      parcel$$1.writeString(movieGenre$$1._name);
      parcel$$1.writeInt(movieGenre$$1._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MovieGenre getParcel() {
    return movieGenre$$0;
  }

  public static final Parcelable.Creator<MovieGenre$$Parcelable> CREATOR = new Parcelable.Creator<MovieGenre$$Parcelable>() {
    @Override
    public MovieGenre$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new MovieGenre$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public MovieGenre$$Parcelable[] newArray(int size) {
      return new MovieGenre$$Parcelable[size];
    }
  };

  /**
   * Reads the int tag written by write(). A tag already in the map returns the earlier instance
   * without reading any fields. When c(identity) is true, it throws ParcelerRuntimeException instead.
   */
  public static MovieGenre read(Parcel parcel$$3,
                                IdentityCollection identityMap$$1) {
    int identity = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MovieGenre) identityMap$$1.get(identity);
    }
    MovieGenre movieGenre$$3 = new MovieGenre();
    int key = identityMap$$1.reserve();
    // The new instance is held under a reserved key while its fields are read, and is filed under
    // the parcel's tag only once both fields are in.
    identityMap$$1.put(key, movieGenre$$3);
    movieGenre$$3._name = parcel$$3.readString();
    movieGenre$$3._id = parcel$$3.readInt();
    identityMap$$1.put(identity, movieGenre$$3);
    return movieGenre$$3;
  }
}
