/*
 * Moves a PageItem across an Android Parcel. write and read walk the fields in the same fixed
 * order, keeping an IdentityCollection so an item met twice is written once and later sent as its
 * index. The movie list is the exception: each Movie is handed to Parcels.wrap and written as its
 * own Parcelable, outside this collection. Enums travel as their constant names and are turned
 * back with Enum.valueOf.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.Parcels;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageItem$$Parcelable implements Parcelable, ParcelWrapper<PageItem>
{
    private PageItem pageItem$$0;

    public PageItem$$Parcelable(PageItem pageItem$$2)
    {
        this.pageItem$$0 = pageItem$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.pageItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PageItem pageItem, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int i = identityCollection.getKey(pageItem);
        if (i != -1)
        {
            parcel.writeInt(i);
        }
        else
        {
            // Layout for a new item: index, seqNo, the movie count or -1, the movies, name,
            // subtitle, type name, title, id, url and section type name.
            parcel.writeInt(identityCollection.put(pageItem));
            parcel.writeInt(pageItem._seqNo);
            // -1 marks a null list, so an empty list (count 0) and a missing one come back
            // different.
            if (pageItem._movies == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(pageItem._movies.size());
                Iterator<Movie> iterator = pageItem._movies.iterator();
                while (iterator.hasNext())
                {
                    Movie movie = iterator.next();
                    // Each Movie goes through its own wrapper (Movie$$Parcelable).
                    parcel.writeParcelable(Parcels.wrap(movie), flags);
                }
            }
            parcel.writeString(pageItem._name);
            parcel.writeString(pageItem._subTitle);
            // A null enum goes out as a null string. On read, a name with no matching constant
            // makes Enum.valueOf throw IllegalArgumentException.
            parcel.writeString(pageItem._type == null ? null : pageItem._type.name());
            parcel.writeString(pageItem._title);
            parcel.writeInt(pageItem._id);
            parcel.writeString(pageItem._url);
            parcel.writeString(pageItem._sectionType == null ? null : pageItem._sectionType.name());
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PageItem getParcel()
    {
        return this.pageItem$$0;
    }

    public static final Parcelable.Creator<PageItem$$Parcelable> CREATOR = new Parcelable.Creator<PageItem$$Parcelable>()
    {
        public PageItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PageItem$$Parcelable(PageItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PageItem$$Parcelable[] newArray(int size)
        {
            return new PageItem$$Parcelable[size];
        }
    };

    public static PageItem read(Parcel parcel, IdentityCollection identityCollection)
    {
        int i = parcel.readInt();
        if (identityCollection.containsKey(i))
        {
            if (identityCollection.isReserved(i)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (PageItem)identityCollection.get(i);
        }
        int reservation = identityCollection.reserve();
        PageItem pageItem = new PageItem();

        identityCollection.put(reservation, pageItem);
        pageItem._seqNo = parcel.readInt();
        // A negative count restores null. Otherwise the list is presized and filled with exactly
        // count movies: a count of 3 reads three Parcelables, and a count of 0 gives an empty
        // list.
        int count = parcel.readInt();
        List<Movie> list;
        if (count < 0)
        {
            list = null;
        }
        else
        {
            list = new ArrayList<>(count);
            for (int j = 0; j < count; j++) {
                // The class loader of this wrapper class is used to load the Parcelable class
                // named in the parcel for each movie.
                list.add((Movie) Parcels.unwrap(parcel.readParcelable(PageItem$$Parcelable.class.getClassLoader())));
            }
        }
        pageItem._movies = list;
        pageItem._name = parcel.readString();
        pageItem._subTitle = parcel.readString();
        String string = parcel.readString();
        // A null string restores a null type; any other string must be the name of a PageItem.Type
        // constant.
        pageItem._type = string == null ? null : Enum.valueOf(PageItem.Type.class, string);
        pageItem._title = parcel.readString();
        pageItem._id = parcel.readInt();
        pageItem._url = parcel.readString();
        String string1 = parcel.readString();
        pageItem._sectionType = string1 == null ? null : Enum.valueOf(PageItem.SectionType.class, string1);
        identityCollection.put(i, pageItem);
        return pageItem;
    }
}
