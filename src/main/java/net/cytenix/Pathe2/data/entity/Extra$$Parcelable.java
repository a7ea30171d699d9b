/*
 * Moves an Extra through an Android Parcel. write emits an identity token and then seven fields in
 * a fixed order, and read consumes them in that same order into a new Extra. CREATOR and
 * writeToParcel each start a fresh IdentityCollection. The static read and write also take a
 * caller's map, so a containing object can write one Extra instance once and refer to it by token
 * afterward.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Extra$$Parcelable implements Parcelable, ParcelWrapper<Extra> {
  /**
   * getParcel hands back this same reference, and writeToParcel serializes whatever the fields
   * hold when it is called.
   */
  private Extra extra;

  public Extra$$Parcelable(Extra extra) {
    this.extra = extra;
  }

  @SuppressWarnings("unchecked")
  public static Extra read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    // A known token means this instance was already rebuilt earlier in the same parcel, so that
    // object is returned rather than a copy.
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Extra) identityMap.get(token);
    }
    // The instance is registered before its fields are read, then again under the parcel's token,
    // so later references to that token resolve to it.
    int token_ = identityMap.reserve();
    Extra extra = new Extra();
    identityMap.put(token_, extra);
    // Booleans travel as ints, and only 1 reads as true.
    extra._optional = parcel.readInt() == 1;
    extra._added = parcel.readInt() == 1;
    extra._name = parcel.readString();
    extra._price = parcel.readInt();
    String enumName = parcel.readString();
    extra._type = enumName == null ? null : Enum.valueOf(Extra.Type.class, enumName);
    extra._ticketId = parcel.readInt();
    extra._id = parcel.readInt();
    identityMap.put(token, extra);
    return extra;
  }

  public static void write(Extra extra, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(extra);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      // put assigns this instance's token; the fields that follow must stay in read's exact order,
      // or every later field is misread.
      parcel.writeInt(identityMap.put(extra));
      parcel.writeInt(extra._optional ? 1 : 0);
      parcel.writeInt(extra._added ? 1 : 0);
      parcel.writeString(extra._name);
      parcel.writeInt(extra._price);
      parcel.writeString(extra._type == null ? null : extra._type.name());
      parcel.writeInt(extra._ticketId);
      parcel.writeInt(extra._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(extra, out, flags, new IdentityCollection());
  }

  @Override
  public Extra getParcel() {
    return extra;
  }

  public static final Creator<Extra$$Parcelable> CREATOR = new Creator<Extra$$Parcelable>() {
    @Override
    public Extra$$Parcelable createFromParcel(Parcel parcel) {
      return new Extra$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Extra$$Parcelable[] newArray(int size) {
      return new Extra$$Parcelable[size];
    }
  };
}
