/*
 * Wraps a CastMember so it can pass through an Android Parcel, writing and reading its fields in
 * one fixed order. write and read each work with an IdentityCollection. The first time an instance
 * is written, a new key goes out before its fields. A repeat of the same instance writes only that
 * key, and read then returns the object it already built. read must consume values in exactly the
 * order write produced them.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CastMember$$Parcelable implements Parcelable, ParcelWrapper<net.cytenix.Pathe2.data.entity.CastMember> {
  private net.cytenix.Pathe2.data.entity.CastMember castMember$$0;

  public CastMember$$Parcelable(net.cytenix.Pathe2.data.entity.CastMember castMember$$2) {
    castMember$$0 = castMember$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts with an empty identity map, as createFromParcel does for reads.
    write(castMember$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(net.cytenix.Pathe2.data.entity.CastMember castMember$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(castMember$$1);
    // A key other than -1 means this instance was already written in this pass, so only its key is
    // sent.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new key from put precedes the fields, whose order below must match read exactly.
      parcel$$1.writeInt(identityMap$$0.put(castMember$$1));
      parcel$$1.writeInt(castMember$$1._sequenceNumber);
      parcel$$1.writeString(castMember$$1._name);
      parcel$$1.writeString(castMember$$1._role);
      parcel$$1.writeString(castMember$$1._thumb);
      net.cytenix.Pathe2.data.entity.CastMember.Type type$$0 = castMember$$1._type;
      // The enum travels by name with null kept as null, so read can rebuild it with Enum.valueOf.
      parcel$$1.writeString(type$$0 == null ? null : type$$0.name());
      parcel$$1.writeInt(castMember$$1._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public net.cytenix.Pathe2.data.entity.CastMember getParcel() {
    return castMember$$0;
  }

  public static final Parcelable.Creator<CastMember$$Parcelable> CREATOR = new Parcelable.Creator<CastMember$$Parcelable>() {
    @Override
    public net.cytenix.Pathe2.data.entity.CastMember$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new net.cytenix.Pathe2.data.entity.CastMember$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public net.cytenix.Pathe2.data.entity.CastMember$$Parcelable[] newArray(int size) {
      return new net.cytenix.Pathe2.data.entity.CastMember$$Parcelable[size];
    }
  };

  public static net.cytenix.Pathe2.data.entity.CastMember read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an object still being built, so meeting it signals a cycle.
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (net.cytenix.Pathe2.data.entity.CastMember) identityMap$$1.get(identity$$1);
    }
    // The empty instance is stored under a reserved slot before any field is read.
    int reservation$$0 = identityMap$$1.reserve();
    net.cytenix.Pathe2.data.entity.CastMember castMember$$3 = new net.cytenix.Pathe2.data.entity.CastMember();
    identityMap$$1.put(reservation$$0, castMember$$3);
    castMember$$3._sequenceNumber = parcel$$3.readInt();
    castMember$$3._name = parcel$$3.readString();
    castMember$$3._role = parcel$$3.readString();
    castMember$$3._thumb = parcel$$3.readString();
    String enumName$$0 = parcel$$3.readString();
    castMember$$3._type = enumName$$0 == null ? null : Enum.valueOf(net.cytenix.Pathe2.data.entity.CastMember.Type.class, enumName$$0);
    castMember$$3._id = parcel$$3.readInt();
    // Storing under the key from the stream lets later occurrences of that key return this
    // instance.
    identityMap$$1.put(identity$$1, castMember$$3);
    return castMember$$3;
  }
}
