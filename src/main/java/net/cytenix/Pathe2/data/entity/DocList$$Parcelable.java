package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import if_.a_2;
import if_.c_2;
import if_.d_2;

import java.util.ArrayList;
import java.util.List;

public class DocList$$Parcelable implements Parcelable, c_2<DocList> {
  private DocList docList$$0;

  public static final Parcelable.Creator<DocList$$Parcelable> CREATOR = new Parcelable.Creator<DocList$$Parcelable>() {
    @Override
    public DocList$$Parcelable createFromParcel(final Parcel parcel) {
      return new DocList$$Parcelable(DocList$$Parcelable.read(parcel, new a_2()));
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
    write(docList$$0, parcel, flags, new a_2());
  }

  /**
   * After the int come only the list size and the movies. A null list is written as -1 and an
   * empty one as 0.
   */
  public static void write(final DocList docList$$1, final Parcel parcel, final int flags, final a_2 identityMap) {
    int identity = identityMap.c(docList$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.e(docList$$1);
    parcel.writeInt(identity);
    if (docList$$1._searchResults == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(docList$$1._searchResults.size());
      for (Movie movie : docList$$1._searchResults) {
        // writeParcelable needs Movie to be Parcelable. Movies go through their own parceling,
        // which is not given this identityMap.
        parcel.writeParcelable(movie, flags);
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

  public static DocList read(final Parcel parcel, final a_2 identityMap) {
    List<Movie> _searchResults;
    final int key = parcel.readInt();
    if (identityMap.a(key)) {
      if (identityMap.d(key)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DocList)identityMap.b(key);
    }
    final int reservedKey = identityMap.g();
    final DocList docList$$0 = new DocList();
    // Passed to f before the movies are read, then again under the parcel's key at the end.
    identityMap.f(reservedKey, docList$$0);
    int _searchResults$$2 = parcel.readInt();
    // A negative count gives null, and 0 gives an empty list.
    if (_searchResults$$2 < 0) {
      _searchResults = null;
    } else {
      _searchResults = new ArrayList<>(_searchResults$$2);
      for (int _searchResults$$1 = 0; _searchResults$$1 < _searchResults$$2; _searchResults$$1++) {
        // Movies are rebuilt with DocList$$Parcelable's class loader. The count read here must
        // match the number write put out.
        _searchResults.add((Movie)parcel.readParcelable(DocList$$Parcelable.class.getClassLoader()));
      }
    }
    docList$$0._searchResults = _searchResults;
    identityMap.f(key, docList$$0);
    return docList$$0;
  }
}
