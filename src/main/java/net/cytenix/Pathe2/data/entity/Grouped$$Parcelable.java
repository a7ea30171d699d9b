package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import if_.a_2;
import if_.c_2;
import if_.d_2;

public class Grouped$$Parcelable implements Parcelable, c_2<Grouped> {
  private Grouped grouped;

  public Grouped$$Parcelable(Grouped grouped) {
    this.grouped = grouped;
  }

  @SuppressWarnings("unchecked")
  public static Grouped read(Parcel parcel, a_2 identityMap) {
    int token = parcel.readInt();
    if (identityMap.a(token)) {
      if (identityMap.d(token)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Grouped) identityMap.b(token);
    }
    int token_ = identityMap.g();
    Grouped grouped = new Grouped();
    // Registered under a fresh token before MovieId is read and under the stream token after it;
    // keep both calls around that read.
    identityMap.f(token_, grouped);
    grouped._movieId = MovieId$$Parcelable.read(parcel, identityMap);
    identityMap.f(token, grouped);
    return grouped;
  }

  public static void write(Grouped grouped, Parcel parcel, int flags, a_2 identityMap) {
    int token = identityMap.c(grouped);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.e(grouped));
      // The nested write shares identityMap, so MovieId's token and fields follow this object's
      // token directly.
      MovieId$$Parcelable.write(grouped._movieId, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Tokens hold only within one parcel, since a_2 is new per call.
    write(grouped, out, flags, new a_2());
  }

  @Override
  public Grouped getParcel() {
    return grouped;
  }

  public static final Creator<Grouped$$Parcelable> CREATOR = new Creator<Grouped$$Parcelable>() {
    @Override
    public Grouped$$Parcelable createFromParcel(Parcel parcel) {
      return new Grouped$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public Grouped$$Parcelable[] newArray(int size) {
      return new Grouped$$Parcelable[size];
    }
  };
}
