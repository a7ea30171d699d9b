package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import if_.a_2;
import if_.c_2;
import if_.d_2;

public class FacetCounts$$Parcelable implements Parcelable, c_2<FacetCounts> {
  private FacetCounts facetCounts;

  public FacetCounts$$Parcelable(FacetCounts facetCounts) {
    this.facetCounts = facetCounts;
  }

  @SuppressWarnings("unchecked")
  public static FacetCounts read(Parcel parcel, a_2 identityMap) {
    int token = parcel.readInt();
    if (identityMap.a(token)) {
      if (identityMap.d(token)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FacetCounts) identityMap.b(token);
    }
    int token_ = identityMap.g();
    FacetCounts facetCounts = new FacetCounts();
    // Registered under a fresh token before the nested FacetFields read and under the stream token
    // after it; keep both calls around that read.
    identityMap.f(token_, facetCounts);
    facetCounts._fields = FacetFields$$Parcelable.read(parcel, identityMap);
    identityMap.f(token, facetCounts);
    return facetCounts;
  }

  public static void write(FacetCounts facetCounts, Parcel parcel, int flags, a_2 identityMap) {
    int token = identityMap.c(facetCounts);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.e(facetCounts));
      // The nested write shares identityMap, so FacetFields goes into the same stream with tokens
      // from the same space.
      FacetFields$$Parcelable.write(facetCounts._fields, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // A new a_2 per call, so tokens only hold within this one parcel.
    write(facetCounts, out, flags, new a_2());
  }

  @Override
  public FacetCounts getParcel() {
    return facetCounts;
  }

  public static final Creator<FacetCounts$$Parcelable> CREATOR = new Creator<FacetCounts$$Parcelable>() {
    @Override
    public FacetCounts$$Parcelable createFromParcel(Parcel parcel) {
      return new FacetCounts$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public FacetCounts$$Parcelable[] newArray(int size) {
      return new FacetCounts$$Parcelable[size];
    }
  };
}
