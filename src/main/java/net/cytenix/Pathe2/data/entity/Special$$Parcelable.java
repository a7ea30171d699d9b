/*
 * Wraps a Special for Android Parcel transport using Parceler's identity scheme. write puts out an
 * integer id and, the first time that instance appears in the IdentityCollection, its _name, _code
 * and _id fields. read takes in the same sequence and rebuilds the object, or returns an already
 * rebuilt instance when the id repeats. read and write must keep the same field order, since the
 * parcel carries no field names.
 */
package net.cytenix.Pathe2.data.entity;

public class Special$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<net.cytenix.Pathe2.data.entity.Special> {
  private net.cytenix.Pathe2.data.entity.Special special$$0;

  public static final net.cytenix.Pathe2.data.entity.Special$$Parcelable.Creator<net.cytenix.Pathe2.data.entity.Special$$Parcelable> CREATOR
      = new net.cytenix.Pathe2.data.entity.Special$$Parcelable.Creator<net.cytenix.Pathe2.data.entity.Special$$Parcelable>() {
    @Override public net.cytenix.Pathe2.data.entity.Special$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new net.cytenix.Pathe2.data.entity.Special$$Parcelable(net.cytenix.Pathe2.data.entity.Special$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override public net.cytenix.Pathe2.data.entity.Special$$Parcelable[] newArray(int size) {
      return new net.cytenix.Pathe2.data.entity.Special$$Parcelable[size];
    }
  };

  public Special$$Parcelable(net.cytenix.Pathe2.data.entity.Special special$$2) {
    this.special$$0 = special$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new org.parceler.IdentityCollection for each top-level write. createFromParcel likewise makes a new one for each
    // read.
    write(special$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static net.cytenix.Pathe2.data.entity.Special read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$1) {
    int _id$$0 = parcel$$1.readInt();
    // A repeated id returns the instance built earlier in this pass. A still-reserved id means
    // that object is still being built and cannot be resolved, so the code throws.
    if (identityMap$$1.containsKey(_id$$0)) {
      if (identityMap$$1.isReserved(_id$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (net.cytenix.Pathe2.data.entity.Special) identityMap$$1.get(_id$$0);
    }
    // The new object is registered under a freshly reserved id before its fields are read, and
    // under the parcel's id only once they are filled in.
    int _id$$1 = identityMap$$1.reserve();
    net.cytenix.Pathe2.data.entity.Special special$$1 = new net.cytenix.Pathe2.data.entity.Special();
    identityMap$$1.put(_id$$1, special$$1);
    special$$1._name = parcel$$1.readString();
    special$$1._code = parcel$$1.readString();
    special$$1._id = parcel$$1.readInt();
    identityMap$$1.put(_id$$0, special$$1);
    return special$$1;
  }

  public static void write(net.cytenix.Pathe2.data.entity.Special special$$3, android.os.Parcel parcel$$4, int flags$$1, org.parceler.IdentityCollection identityMap$$2) {
    int _id$$2 = identityMap$$2.getKey(special$$3);
    if (_id$$2 != -1) {
      parcel$$4.writeInt(_id$$2);
    } else {
      // getKey returning -1 above is the not-yet-seen case. put then assigns this instance its id,
      // which is written ahead of the fields.
      parcel$$4.writeInt(identityMap$$2.put(special$$3));
      parcel$$4.writeString(special$$3._name);
      parcel$$4.writeString(special$$3._code);
      parcel$$4.writeInt(special$$3._id);
    }
  }

  /**
   * Zero means the parcel holds no file descriptors or other special objects.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public net.cytenix.Pathe2.data.entity.Special getParcel() {
    return special$$0;
  }
}
