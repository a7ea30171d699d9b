/*
 * Parcels a FriendRequest with the same nine-field layout and order as the Friend wrapper. Enum
 * names are read back through Friend.Status and Friend.CardType, since FriendRequest declares no
 * fields of its own. Its own CREATOR returns a FriendRequest rather than a plain Friend, which
 * matters because Friend.equals compares classes.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FriendRequest$$Parcelable implements Parcelable, ParcelWrapper<FriendRequest> {
  private FriendRequest friendRequest;

  public FriendRequest$$Parcelable(FriendRequest friendRequest) {
    this.friendRequest = friendRequest;
  }

  @SuppressWarnings("unchecked")
  public static FriendRequest read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    // A reserved token means that instance is still being built, so read stops with
    // ParcelerRuntimeException instead of returning a half-filled object.
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FriendRequest) identityMap.get(token);
    }
    int token_ = identityMap.reserve();
    FriendRequest friendRequest = new FriendRequest();
    identityMap.put(token_, friendRequest);
    // The protected Friend fields are assigned directly, which works because this class is in the
    // same package.
    friendRequest._statusId = parcel.readInt();
    friendRequest._email = parcel.readString();
    friendRequest._avatarUrl = parcel.readString();
    friendRequest._name = parcel.readString();
    friendRequest._id = parcel.readInt();
    friendRequest._unlimitedId = parcel.readString();
    String enumName = parcel.readString();
    // Null names give null, replacing the UNKNOWN defaults that Friend sets at construction.
    friendRequest._status = enumName == null ? null : Enum.valueOf(Friend.Status.class, enumName);
    friendRequest._photoEncoded = parcel.readString();
    String enumName_ = parcel.readString();
    friendRequest._cardType = enumName_ == null ? null : Enum.valueOf(Friend.CardType.class, enumName_);
    identityMap.put(token, friendRequest);
    return friendRequest;
  }

  /**
   * This field order must stay identical to read above, and a field added to Friend must be added
   * to both this wrapper and Friend$$Parcelable.
   */
  public static void write(FriendRequest friendRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(friendRequest);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.put(friendRequest));
      parcel.writeInt(friendRequest._statusId);
      parcel.writeString(friendRequest._email);
      parcel.writeString(friendRequest._avatarUrl);
      parcel.writeString(friendRequest._name);
      parcel.writeInt(friendRequest._id);
      parcel.writeString(friendRequest._unlimitedId);
      parcel.writeString(friendRequest._status == null ? null : friendRequest._status.name());
      parcel.writeString(friendRequest._photoEncoded);
      parcel.writeString(friendRequest._cardType == null ? null : friendRequest._cardType.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(friendRequest, out, flags, new IdentityCollection());
  }

  @Override
  public FriendRequest getParcel() {
    return friendRequest;
  }

  public static final Creator<FriendRequest$$Parcelable> CREATOR = new Creator<FriendRequest$$Parcelable>() {
    @Override
    public FriendRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Reads with a fresh IdentityCollection, matching the fresh one writeToParcel uses.
      return new FriendRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FriendRequest$$Parcelable[] newArray(int size) {
      return new FriendRequest$$Parcelable[size];
    }
  };
}
