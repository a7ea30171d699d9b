/*
 * Wraps a MovieImage for an Android Parcel, writing its sequence number, caption and filename
 * after an int tag and reading them back in that same order. An object already written within one
 * IdentityCollection is written as its tag alone, and read() returns the instance already built
 * for that tag. A tag whose entry is still reserved makes read() throw ParcelerRuntimeException
 * rather than hand back a half-built object.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MovieImage$$Parcelable
    implements Parcelable, ParcelWrapper<MovieImage> {
  private MovieImage movieImage$$0;

  public MovieImage$$Parcelable(MovieImage movieImage$$2) {
    movieImage$$0 = movieImage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0,
                            int flags) {
    // Each call starts a fresh IdentityCollection, so repeats are only found within this one
    // write.
    write(movieImage$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(MovieImage movieImage$$1,
                           Parcel parcel$$1,
                           int flags,
                           IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(movieImage$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(movieImage$$1));
      // The order seqNo, caption, filename must mirror read(): one int, then two strings.
      parcel$$1.writeInt(movieImage$$1._seqNo);
      parcel$$1.writeString(movieImage$$1._caption);
      parcel$$1.writeString(movieImage$$1._filename);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MovieImage getParcel() {
    return movieImage$$0;
  }

  public static final Parcelable.Creator<MovieImage$$Parcelable> CREATOR = new Parcelable.Creator<MovieImage$$Parcelable>() {
    @Override
    public MovieImage$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new MovieImage$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public MovieImage$$Parcelable[] newArray(int size) {
      return new MovieImage$$Parcelable[size];
    }
  };

  public static MovieImage read(Parcel parcel$$3,
                                IdentityCollection identityMap$$1) {
    int identity = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MovieImage) identityMap$$1.get(identity);
    }
    MovieImage movieImage$$3 = new MovieImage();
    // The new instance is held under a reserved key while its fields are read; it is filed under
    // the parcel's tag only after all three fields are in.
    int key = identityMap$$1.reserve();
    identityMap$$1.put(key, movieImage$$3);
    movieImage$$3._seqNo = parcel$$3.readInt();
    movieImage$$3._caption = parcel$$3.readString();
    movieImage$$3._filename = parcel$$3.readString();
    identityMap$$1.put(identity, movieImage$$3);
    return movieImage$$3;
  }
}
