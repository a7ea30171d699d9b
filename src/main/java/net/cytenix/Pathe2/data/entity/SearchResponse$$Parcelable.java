/*
 * Wraps a SearchResponse so it can travel through an Android Parcel using Parceler's identity
 * tracking. The static write puts out an integer id. Only the first time that instance is seen in
 * the given IdentityCollection does it follow the id with _counts and then _grouped, through the
 * FacetCounts and Grouped wrappers. read takes in the same layout in the same order. Nested
 * wrappers share one identity map, so repeated references shrink to a single id.
 */
package net.cytenix.Pathe2.data.entity;

public class SearchResponse$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<net.cytenix.Pathe2.data.entity.SearchResponse> {
  private net.cytenix.Pathe2.data.entity.SearchResponse searchResponse$$0;

  /**
   * Android looks up this static CREATOR to rebuild the wrapper, and createFromParcel hands the
   * work to read with a fresh identity map for each top-level read.
   */
  public static final net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable.Creator<net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable> CREATOR
      = new net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable.Creator<net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable>() {
    @Override public net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable(net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override public net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable[] newArray(int size) {
      return new net.cytenix.Pathe2.data.entity.SearchResponse$$Parcelable[size];
    }
  };

  public SearchResponse$$Parcelable(net.cytenix.Pathe2.data.entity.SearchResponse searchResponse$$2) {
    this.searchResponse$$0 = searchResponse$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity map per top-level write means ids only dedupe within this one parcel write.
    write(searchResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static net.cytenix.Pathe2.data.entity.SearchResponse read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$1) {
    int _id$$0 = parcel$$1.readInt();
    // A known id means this instance was already rebuilt earlier in the same pass, so the existing
    // object is returned instead of a copy. A reserved id means it is still being built, and that
    // loop is raised as an error.
    if (identityMap$$1.containsKey(_id$$0)) {
      if (identityMap$$1.isReserved(_id$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (net.cytenix.Pathe2.data.entity.SearchResponse) identityMap$$1.get(_id$$0);
    }
    int _id$$1 = identityMap$$1.reserve();
    net.cytenix.Pathe2.data.entity.SearchResponse searchResponse$$1 = new net.cytenix.Pathe2.data.entity.SearchResponse();
    identityMap$$1.put(_id$$1, searchResponse$$1);
    // These reads must follow the order that write puts them out: _counts before _grouped.
    searchResponse$$1._counts = FacetCounts$$Parcelable.read(parcel$$1, identityMap$$1);
    searchResponse$$1._grouped = Grouped$$Parcelable.read(parcel$$1, identityMap$$1);
    identityMap$$1.put(_id$$0, searchResponse$$1);
    return searchResponse$$1;
  }

  public static void write(net.cytenix.Pathe2.data.entity.SearchResponse searchResponse$$3, android.os.Parcel parcel$$4, int flags$$1, org.parceler.IdentityCollection identityMap$$2) {
    int _id$$2 = identityMap$$2.getKey(searchResponse$$3);
    // Seen before, so only the id is written. For example, a second reference to the same response
    // costs one int, and read hands back the first instance.
    if (_id$$2 != -1) {
      parcel$$4.writeInt(_id$$2);
    } else {
      parcel$$4.writeInt(identityMap$$2.put(searchResponse$$3));
      FacetCounts$$Parcelable.write(searchResponse$$3._counts, parcel$$4, flags$$1, identityMap$$2);
      Grouped$$Parcelable.write(searchResponse$$3._grouped, parcel$$4, flags$$1, identityMap$$2);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public net.cytenix.Pathe2.data.entity.SearchResponse getParcel() {
    return searchResponse$$0;
  }
}
