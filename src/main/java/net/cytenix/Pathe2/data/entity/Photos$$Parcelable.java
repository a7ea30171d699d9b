/*
 * Writes and reads one Photos object, its single _photo string, to and from an Android Parcel, and
 * wraps it so it can travel as a Parcelable. An IdentityCollection shared across one write or one
 * read maps integer ids to instances. write puts the id before the string, and read consumes the
 * same int-then-string order, so the two must change together. writeToParcel and CREATOR each
 * start a fresh collection, while the static write and read accept one so that enclosing objects
 * can share it.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Photos$$Parcelable
    implements Parcelable, ParcelWrapper<Photos>
{

  private Photos photos$$2;

  public Photos$$Parcelable(Photos photos$$2) {
    this.photos$$2 = photos$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(photos$$2, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * An instance already in the collection is written as its id alone; otherwise the new id
   * returned by put is written, followed by the string.
   */
  public static void write(Photos photos$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(photos$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(photos$$1));
      parcel$$1.writeString(photos$$1._photo);
    }
  }

  @Override
  public Photos getParcel() {
    return photos$$2;
  }

  public static final Parcelable.Creator<Photos$$Parcelable> CREATOR =
      new Parcelable.Creator<Photos$$Parcelable>() {
    @Override
    public Photos$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Photos$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Photos$$Parcelable[] newArray(int size) {
      return new Photos$$Parcelable[size];
    }
  };

  /**
   * A known id returns the stored instance; a reserved id means that object is still being built,
   * so reading stops with an exception.
   */
  public static Photos read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
    int identity$$4 = parcel$$4.readInt();
    if (identityMap$$4.containsKey(identity$$4)) {
      if (identityMap$$4.isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Photos) identityMap$$4.get(identity$$4);
    }
    int key$$3 = identityMap$$4.reserve();
    Photos photos$$4 = new Photos();
    identityMap$$4.put(key$$3, photos$$4);
    photos$$4._photo = parcel$$4.readString();
    identityMap$$4.put(identity$$4, photos$$4);
    return photos$$4;
  }

}
