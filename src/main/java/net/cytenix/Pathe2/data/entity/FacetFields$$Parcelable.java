/*
 * Parcels a FacetFields as an identity token followed by three lists in a fixed order: ratings,
 * genres, then projections. Each list is a length prefix followed by its elements, and each
 * element type is encoded differently. Rating constants go by name, genres go through Java
 * serialization, and projection types go through ProjectionType$$Parcelable sharing this
 * IdentityCollection. read walks the same sequence and always rebuilds every list as an ArrayList,
 * whatever List type was written.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class FacetFields$$Parcelable implements Parcelable, ParcelWrapper<FacetFields> {
  private FacetFields facetFields;

  public FacetFields$$Parcelable(FacetFields facetFields) {
    this.facetFields = facetFields;
  }

  @SuppressWarnings("unchecked")
  public static FacetFields read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FacetFields) identityMap.get(token);
    }
    int token_ = identityMap.reserve();
    FacetFields facetFields = new FacetFields();
    identityMap.put(token_, facetFields);
    ArrayList<KijkwijzerRating> ratings = null;
    int size = parcel.readInt();
    // A negative length marks a null list, so null and empty stay distinct: -1 gives null, and 0
    // gives an empty ArrayList.
    if (size >= 0) {
      ratings = new ArrayList<KijkwijzerRating>(size);
      for (int i = 0; i < size; i++) {
        String enumName = parcel.readString();
        // Null entries come back as null, and a name that matches no KijkwijzerRating constant
        // makes valueOf throw.
        ratings.add(enumName == null ? null : Enum.valueOf(KijkwijzerRating.class, enumName));
      }
    }
    facetFields._ratings = ratings;
    ArrayList<Genre> genres = null;
    int size_ = parcel.readInt();
    if (size_ >= 0) {
      genres = new ArrayList<Genre>(size_);
      for (int i = 0; i < size_; i++) {
        // Genres come back through Java deserialization as new objects, so Genre must stay
        // Serializable and compatible with what was written.
        genres.add((Genre) parcel.readSerializable());
      }
    }
    facetFields._genres = genres;
    ArrayList<ProjectionType> projections = null;
    int size__ = parcel.readInt();
    if (size__ >= 0) {
      projections = new ArrayList<ProjectionType>(size__);
      for (int i = 0; i < size__; i++) {
        // Each projection reads its own token first, so a ProjectionType instance that was written
        // twice comes back as one shared object.
        projections.add(ProjectionType$$Parcelable.read(parcel, identityMap));
      }
    }
    facetFields._projection = projections;
    identityMap.put(token, facetFields);
    return facetFields;
  }

  public static void write(FacetFields facetFields, Parcel parcel, int flags, IdentityCollection identityMap) {
    int token = identityMap.getKey(facetFields);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.put(facetFields));
      // For example, null ratings, one genre and no projections write the token, then -1, 1, that
      // genre, and 0.
      if (facetFields._ratings == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(facetFields._ratings.size());
        for (KijkwijzerRating ratingsElement : facetFields._ratings) {
          parcel.writeString(ratingsElement == null ? null : ratingsElement.name());
        }
      }
      if (facetFields._genres == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(facetFields._genres.size());
        for (Genre genresElement : facetFields._genres) {
          parcel.writeSerializable(genresElement);
        }
      }
      if (facetFields._projection == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(facetFields._projection.size());
        for (ProjectionType projectionElement : facetFields._projection) {
          ProjectionType$$Parcelable.write(projectionElement, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(facetFields, out, flags, new IdentityCollection());
  }

  @Override
  public FacetFields getParcel() {
    return facetFields;
  }

  public static final Creator<FacetFields$$Parcelable> CREATOR = new Creator<FacetFields$$Parcelable>() {
    @Override
    public FacetFields$$Parcelable createFromParcel(Parcel parcel) {
      return new FacetFields$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FacetFields$$Parcelable[] newArray(int size) {
      return new FacetFields$$Parcelable[size];
    }
  };
}
