/*
 * Moves a Credentials object through an Android Parcel as an identity token followed by the email
 * and password strings, and rebuilds it in the same order on read. The IdentityCollection maps
 * each object to an integer token. An instance met again in the same parcel is written as its
 * token only and read back as the same object. CREATOR starts a fresh collection for each
 * unparcel.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Credentials$$Parcelable implements Parcelable, ParcelWrapper<Credentials> {
  private Credentials credentials$$0;

  public static final Parcelable.Creator<Credentials$$Parcelable> CREATOR = new Parcelable.Creator<Credentials$$Parcelable>() {
    @Override
    public Credentials$$Parcelable createFromParcel(final Parcel parcel) {
      return new Credentials$$Parcelable(Credentials$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Credentials$$Parcelable[] newArray(final int size) {
      return new Credentials$$Parcelable[size];
    }
  };

  public Credentials$$Parcelable(Credentials credentials$$2) {
    credentials$$0 = credentials$$2;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    write(credentials$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A known object writes only its token; a new one is registered and written as token, email,
   * password, an order that read must follow exactly.
   */
  public static void write(final Credentials credentials$$1, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
    int identity = identityMap.getKey(credentials$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(credentials$$1);
    parcel.writeInt(identity);
    parcel.writeString(credentials$$1._email);
    parcel.writeString(credentials$$1._password);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Credentials getParcel() {
    return credentials$$0;
  }

  /**
   * A token already mapped returns the earlier instance. A token still marked reserved belongs to
   * an object under construction and throws.
   */
  public static Credentials read(final Parcel parcel, final IdentityCollection identityMap) {
    final int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Credentials)identityMap.get(key);
    }
    final int reservedKey = identityMap.reserve();
    final Credentials credentials$$0 = new Credentials();
    identityMap.put(reservedKey, credentials$$0);
    // Reads email, then password, matching the write order; swapping either side would put the
    // password into _email.
    credentials$$0._email = parcel.readString();
    credentials$$0._password = parcel.readString();
    identityMap.put(key, credentials$$0);
    return credentials$$0;
  }
}
