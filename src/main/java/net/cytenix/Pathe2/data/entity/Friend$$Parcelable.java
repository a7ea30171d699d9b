/*
 * Parcels a Friend as an identity token followed by nine fields in a fixed order, with the two
 * enums stored as constant names. Reading consumes that same order into a new Friend. The static
 * read and write accept a shared IdentityCollection, so a container can write one Friend instance
 * once and refer to it by token afterward.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Friend$$Parcelable implements Parcelable, ParcelWrapper<Friend> {
  private Friend friend;

  public Friend$$Parcelable(Friend friend) {
    this.friend = friend;
  }

  @SuppressWarnings("unchecked")
  public static Friend read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Friend) identityMap.get(token);
    }
    int token_ = identityMap.reserve();
    Friend friend = new Friend();
    identityMap.put(token_, friend);
    // The read order must match write exactly: statusId, email, avatarUrl, name, id, unlimitedId,
    // status, photoEncoded, cardType.
    friend._statusId = parcel.readInt();
    friend._email = parcel.readString();
    friend._avatarUrl = parcel.readString();
    friend._name = parcel.readString();
    friend._id = parcel.readInt();
    friend._unlimitedId = parcel.readString();
    String enumName = parcel.readString();
    // A null name restores null and overwrites the UNKNOWN that Friend's field initializer set.
    friend._status = enumName == null ? null : Enum.valueOf(Friend.Status.class, enumName);
    friend._photoEncoded = parcel.readString();
    String enumName_ = parcel.readString();
    friend._cardType = enumName_ == null ? null : Enum.valueOf(Friend.CardType.class, enumName_);
    // Stored under the parcel's token once all fields are set, so a repeat of that token later in
    // this parcel returns this same Friend.
    identityMap.put(token, friend);
    return friend;
  }

  public static void write(Friend friend, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(friend);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      // put records the instance and returns the token that read will see first.
      parcel.writeInt(identityMap.put(friend));
      parcel.writeInt(friend._statusId);
      parcel.writeString(friend._email);
      parcel.writeString(friend._avatarUrl);
      parcel.writeString(friend._name);
      parcel.writeInt(friend._id);
      parcel.writeString(friend._unlimitedId);
      parcel.writeString(friend._status == null ? null : friend._status.name());
      parcel.writeString(friend._photoEncoded);
      // Constants go by name(), not the ParcelWrapper value, so renaming one breaks reading a parcel written
      // before the rename.
      parcel.writeString(friend._cardType == null ? null : friend._cardType.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // A new IdentityCollection per call, so tokens only hold within this parcel.
    write(friend, out, flags, new IdentityCollection());
  }

  @Override
  public Friend getParcel() {
    return friend;
  }

  public static final Creator<Friend$$Parcelable> CREATOR = new Creator<Friend$$Parcelable>() {
    @Override
    public Friend$$Parcelable createFromParcel(Parcel parcel) {
      return new Friend$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Friend$$Parcelable[] newArray(int size) {
      return new Friend$$Parcelable[size];
    }
  };
}
