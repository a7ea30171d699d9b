/*
 * Parcels a Grouped object, whose one field is a MovieId, with the same token scheme as the other
 * wrappers here. On a first sighting, write emits a fresh token and then the MovieId through
 * MovieId$$Parcelable. The nested call receives the same IdentityCollection rather than a new one.
 * Read mirrors that order exactly.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Grouped$$Parcelable implements Parcelable, ParcelWrapper<Grouped> {
  private Grouped grouped;

  public Grouped$$Parcelable(Grouped grouped) {
    this.grouped = grouped;
  }

  /**
   * A known token returns the earlier instance. Otherwise the method reserves a slot, creates a
   * Grouped, reads its MovieId into it and maps the token.
   */
  @SuppressWarnings("unchecked")
  public static Grouped read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Grouped) identityMap.get(token);
    }
    int token_ = identityMap.reserve();
    Grouped grouped = new Grouped();
    identityMap.put(token_, grouped);
    grouped._movieId = MovieId$$Parcelable.read(parcel, identityMap);
    // Mapped under the parcel's token only after the MovieId is read; a later reference in this
    // parcel carries this token.
    identityMap.put(token, grouped);
    return grouped;
  }

  public static void write(Grouped grouped, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(grouped);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      // put returns the new token, which is written before the MovieId so read can register this
      // object before reading the nested one.
      parcel.writeInt(identityMap.put(grouped));
      MovieId$$Parcelable.write(grouped._movieId, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Tokens hold only within one parcel, since IdentityCollection is new per call.
    write(grouped, out, flags, new IdentityCollection());
  }

  @Override
  public Grouped getParcel() {
    return grouped;
  }

  public static final Creator<Grouped$$Parcelable> CREATOR = new Creator<Grouped$$Parcelable>() {
    @Override
    public Grouped$$Parcelable createFromParcel(Parcel parcel) {
      return new Grouped$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Grouped$$Parcelable[] newArray(int size) {
      return new Grouped$$Parcelable[size];
    }
  };
}
