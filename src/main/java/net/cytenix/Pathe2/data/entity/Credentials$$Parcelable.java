package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import if_.a_2;
import if_.c_2;
import if_.d_2;

public class Credentials$$Parcelable implements Parcelable, c_2<Credentials> {
  private Credentials credentials$$0;

  public static final Parcelable.Creator<Credentials$$Parcelable> CREATOR = new Parcelable.Creator<Credentials$$Parcelable>() {
    @Override
    public Credentials$$Parcelable createFromParcel(final Parcel parcel) {
      return new Credentials$$Parcelable(Credentials$$Parcelable.read(parcel, new a_2()));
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
    write(credentials$$0, parcel, flags, new a_2());
  }

  /**
   * Writes the int from c or e, then email before password. Read takes them in that same order.
   */
  public static void write(final Credentials credentials$$1, final Parcel parcel, final int flags, final a_2 identityMap) {
    int identity = identityMap.c(credentials$$1);
    // A result other than -1 from c means only the int goes out, with no strings after it.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.e(credentials$$1);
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

  public static Credentials read(final Parcel parcel, final a_2 identityMap) {
    final int key = parcel.readInt();
    if (identityMap.a(key)) {
      // Thrown when both a(key) and d(key) hold for the key just read.
      if (identityMap.d(key)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Credentials)identityMap.b(key);
    }
    final int reservedKey = identityMap.g();
    final Credentials credentials$$0 = new Credentials();
    // Passed to f under the key from g before the strings are read, then again under the parcel's
    // key once they are set.
    identityMap.f(reservedKey, credentials$$0);
    credentials$$0._email = parcel.readString();
    credentials$$0._password = parcel.readString();
    identityMap.f(key, credentials$$0);
    return credentials$$0;
  }
}
