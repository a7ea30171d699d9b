/*
 * Moves a MovieId across an Android Parcel. Its only field, the doc list, is written and read
 * through DocList$$Parcelable with the same IdentityCollection, so indexes stay consistent across
 * the nested objects. An instance already in the collection is written as its index alone, and
 * read returns the instance already built for that index.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MovieId$$Parcelable implements Parcelable, ParcelWrapper<MovieId>
{
  private MovieId movieId$$0;

  public MovieId$$Parcelable(MovieId movieId$$2)
  {
    this.movieId$$0 = movieId$$2;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.movieId$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout for a new instance: its index from put, then whatever DocList$$Parcelable.write emits
   * for the doc list.
   */
  public static void write(MovieId movieId, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int i = identityCollection.getKey(movieId);
    if (i != -1)
    {
      parcel.writeInt(i);
    }
    else
    {
      parcel.writeInt(identityCollection.put(movieId));
      DocList$$Parcelable.write(movieId._docList, parcel, flags, identityCollection);
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public MovieId getParcel()
  {
    return this.movieId$$0;
  }

  public static final Parcelable.Creator<MovieId$$Parcelable> CREATOR = new Parcelable.Creator<MovieId$$Parcelable>()
  {
    public MovieId$$Parcelable createFromParcel(Parcel parcel)
    {
      return new MovieId$$Parcelable(MovieId$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public MovieId$$Parcelable[] newArray(int size)
    {
      return new MovieId$$Parcelable[size];
    }
  };

  public static MovieId read(Parcel parcel, IdentityCollection identityCollection)
  {
      int i = parcel.readInt();
      if (identityCollection.containsKey(i)) {
          // A reserved index is treated as an instance loop and ends reading with
          // ParcelerRuntimeException.
          if (identityCollection.isReserved(i)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          return (MovieId)identityCollection.get(i);
      }
      int reservation = identityCollection.reserve();
      MovieId movieId = new MovieId();

      // The empty instance is registered before the doc list is read, then stored again under the
      // parcel's index for later references.
      identityCollection.put(reservation, movieId);
      movieId._docList = DocList$$Parcelable.read(parcel, identityCollection);
      identityCollection.put(i, movieId);
      return movieId;
  }
}
