/*
 * Moves a MenuItem across an Android Parcel. write and read handle the same fields in the same
 * order, so one cannot change without the other. Through the shared IdentityCollection, an item
 * already written in the same pass is sent again only as its index, and read returns the instance
 * it built for that index.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem> {
    private MenuItem menuItem$$0;

    public MenuItem$$Parcelable(MenuItem menuItem$$2) {
        menuItem$$0 = menuItem$$2;
    }

    /**
     * Every top-level write starts a new IdentityCollection, so index lookups only span this one call.
     */
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(menuItem$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Layout for a new item: its index, then seqno, name, title, the nullable isLast flag as a
     * marker plus value, id, url and the openInNewWindow int.
     */
    public static void write(MenuItem menuItem$$2, Parcel parcel$$2, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(menuItem$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identity$$0.put(menuItem$$2));
            parcel$$2.writeString(menuItem$$2._seqno);
            parcel$$2.writeString(menuItem$$2._name);
            parcel$$2.writeString(menuItem$$2._title);
            // Null is marked with -1 and no value follows. Otherwise 1 is written, then the flag
            // as 1 or 0, so true writes 1, 1 and null writes a single -1.
            if (menuItem$$2._isLast == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(menuItem$$2._isLast ? 1 : 0);
            }
            parcel$$2.writeInt(menuItem$$2._id);
            parcel$$2.writeString(menuItem$$2._url);
            parcel$$2.writeInt(menuItem$$2._openInNewWindow);
        }
    }

    public int describeContents() {
        return 0;
    }

    public MenuItem getParcel() {
        return menuItem$$0;
    }

    public static final Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {
        public MenuItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new MenuItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public MenuItem$$Parcelable[] newArray(int size) {
            return new MenuItem$$Parcelable[size];
        }
    };

    public static MenuItem read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$5 = parcel$$3.readInt();
        // A known index returns the stored instance without reading any fields. ParcelerRuntimeException is thrown when
        // d() also holds for that index.
        if (identity$$3.containsKey(identity$$5)) {
            if (identity$$3.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MenuItem) identity$$3.get(identity$$5);
        }
        // The empty item is placed in a reserved slot before any field is read. It is then stored
        // again under the parcel's index, so later references to that index resolve to this
        // instance.
        int reservation$$0 = identity$$3.reserve();
        MenuItem menuItem$$1 = new MenuItem();
        identity$$3.put(reservation$$0, menuItem$$1);
        menuItem$$1._seqno = parcel$$3.readString();
        menuItem$$1._name = parcel$$3.readString();
        menuItem$$1._title = parcel$$3.readString();
        // Mirrors the write encoding: a negative marker gives null without reading a value;
        // otherwise a second int of 1 means true and any other value false.
        menuItem$$1._isLast = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        menuItem$$1._id = parcel$$3.readInt();
        menuItem$$1._url = parcel$$3.readString();
        menuItem$$1._openInNewWindow = parcel$$3.readInt();
        identity$$3.put(identity$$5, menuItem$$1);
        return menuItem$$1;
    }
}
