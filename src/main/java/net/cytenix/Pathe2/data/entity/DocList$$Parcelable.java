/*
 * Parcels a DocList, whose only field is a list of Movie results. Writing puts an identity token,
 * then the list size or -1 for null, then each movie as its own Parcelable. Reading follows the
 * same order and rebuilds an ArrayList of that size. A DocList seen twice in one parcel is written
 * as a token and read back as the same object.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.Parcels;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class DocList$$Parcelable implements Parcelable, ParcelWrapper<DocList> {
  private DocList docList$$0;

  public static final Parcelable.Creator<DocList$$Parcelable> CREATOR = new Parcelable.Creator<DocList$$Parcelable>() {
    @Override
    public DocList$$Parcelable createFromParcel(final Parcel parcel) {
      return new DocList$$Parcelable(DocList$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public DocList$$Parcelable[] newArray(final int size) {
      return new DocList$$Parcelable[size];
    }
  };

  public DocList$$Parcelable(DocList docList$$2) {
    docList$$0 = docList$$2;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    write(docList$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(final DocList docList$$1, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
    int identity = identityMap.getKey(docList$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(docList$$1);
    parcel.writeInt(identity);
    // -1 marks a null list so read can tell null from empty: null writes -1 and reads back null,
    // while an empty list writes 0 and reads back an empty ArrayList.
    if (docList$$1._searchResults == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(docList$$1._searchResults.size());
      for (Movie movie : docList$$1._searchResults) {
        // Movies go through their own parceling (Movie$$Parcelable), which is not given this
        // identityMap.
        parcel.writeParcelable(Parcels.wrap(movie), flags);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DocList getParcel() {
    return docList$$0;
  }

  public static DocList read(final Parcel parcel, final IdentityCollection identityMap) {
    List<Movie> _searchResults;
    final int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DocList)identityMap.get(key);
    }
    final int reservedKey = identityMap.reserve();
    final DocList docList$$0 = new DocList();
    identityMap.put(reservedKey, docList$$0);
    // A negative size gives null; otherwise the size presizes the list and bounds the loop, so a
    // size of 3 reads three Movie wrappers.
    int _searchResults$$2 = parcel.readInt();
    if (_searchResults$$2 < 0) {
      _searchResults = null;
    } else {
      _searchResults = new ArrayList<>(_searchResults$$2);
      for (int _searchResults$$1 = 0; _searchResults$$1 < _searchResults$$2; _searchResults$$1++) {
        // The class loader of DocList$$Parcelable resolves each stored Parcelable class, and
        // Parcels.unwrap returns the Movie inside.
        _searchResults.add((Movie) Parcels.unwrap(parcel.readParcelable(DocList$$Parcelable.class.getClassLoader())));
      }
    }
    // The list is attached only after every movie is read, and the parcel's key is mapped last,
    // after the reserved slot.
    docList$$0._searchResults = _searchResults;
    identityMap.put(key, docList$$0);
    return docList$$0;
  }
}
