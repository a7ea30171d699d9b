/*
 * Parcels a FacetCounts by writing its identity token and then handing its single nested
 * FacetFields to FacetFields$$Parcelable along with the same IdentityCollection. Nested tokens
 * therefore share one numbering across the whole tree. read mirrors this: it registers the new
 * FacetCounts, delegates the nested read, and then stores the instance under the parcel's token.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FacetCounts$$Parcelable implements Parcelable, ParcelWrapper<FacetCounts> {
  private FacetCounts facetCounts;

  public FacetCounts$$Parcelable(FacetCounts facetCounts) {
    this.facetCounts = facetCounts;
  }

  @SuppressWarnings("unchecked")
  public static FacetCounts read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    // A seen token returns the instance built earlier in this parcel, and no fields are read.
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FacetCounts) identityMap.get(token);
    }
    // The nested read that follows consumes its own token and data from the current parcel
    // position.
    int token_ = identityMap.reserve();
    FacetCounts facetCounts = new FacetCounts();
    identityMap.put(token_, facetCounts);
    facetCounts._fields = FacetFields$$Parcelable.read(parcel, identityMap);
    identityMap.put(token, facetCounts);
    return facetCounts;
  }

  public static void write(FacetCounts facetCounts, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(facetCounts);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.put(facetCounts));
      // Passing the same identityMap keeps the nested token in the numbering that read will
      // rebuild.
      FacetFields$$Parcelable.write(facetCounts._fields, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // A new IdentityCollection per call, so tokens only hold within this one parcel.
    write(facetCounts, out, flags, new IdentityCollection());
  }

  @Override
  public FacetCounts getParcel() {
    return facetCounts;
  }

  public static final Creator<FacetCounts$$Parcelable> CREATOR = new Creator<FacetCounts$$Parcelable>() {
    @Override
    public FacetCounts$$Parcelable createFromParcel(Parcel parcel) {
      // read always constructs a new FacetCounts, so the object written is never the one returned.
      return new FacetCounts$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FacetCounts$$Parcelable[] newArray(int size) {
      return new FacetCounts$$Parcelable[size];
    }
  };
}
