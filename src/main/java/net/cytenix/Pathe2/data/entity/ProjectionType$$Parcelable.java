/*
 * Wraps a ProjectionType so it can travel in an Android Parcel, carrying its name and movie count.
 * Writes and reads share an IdentityCollection. The first time an instance is written, its new
 * registry key goes out ahead of its fields. Any later write of the same instance sends only the
 * key. read must therefore consume values in exactly the order write produced them. CREATOR and
 * writeToParcel each start a fresh registry for a top-level parcel.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProjectionType$$Parcelable implements Parcelable, ParcelWrapper<ProjectionType> {


    public static final Parcelable.Creator<ProjectionType$$Parcelable> CREATOR = new Parcelable.Creator<ProjectionType$$Parcelable>() {
        @Override
        public ProjectionType$$Parcelable createFromParcel(Parcel parcel) {
            return new ProjectionType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProjectionType$$Parcelable[] newArray(int size) {
            return new ProjectionType$$Parcelable[size];
        }
    };

    private ProjectionType projectionType;

    public ProjectionType$$Parcelable(ProjectionType projectionType) {
        this.projectionType = projectionType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(projectionType, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getKey gives -1 for an instance not yet registered. In that case put assigns a key, which is
     * written before the two fields. Otherwise only the existing key is written.
     */
    public static void write(ProjectionType projectionType, Parcel parcel, int flags, IdentityCollection identityRegistry) {
        int identity = identityRegistry.getKey(projectionType);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityRegistry.put(projectionType));
            parcel.writeString(projectionType._name);
            parcel.writeInt(projectionType._numberOfMovies);
        }
    }

    /**
     * The leading int is the key that write emitted. If this parcel has already produced that key,
     * the instance built earlier is returned, so shared references stay shared.
     */
    public static ProjectionType read(Parcel parcel, IdentityCollection identityRegistry) {

        int registryIndex = parcel.readInt();
        if (identityRegistry.containsKey(registryIndex)) {
            // A reserved key means that instance is still being filled in, so the library throws
            // rather than return a half-built object.
            if (identityRegistry.isReserved(registryIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ProjectionType) identityRegistry.get(registryIndex);
            }
        } else {
            // Not in registry, create new instance
            final ProjectionType projectionType = new ProjectionType();
            // The new object is parked under a reserved slot before its fields are read. It is
            // filed under the stream's key only after the reads finish.
            int mapIndex = identityRegistry.reserve();
            identityRegistry.put(mapIndex, projectionType);

            // These reads must mirror the write order, name first and then the count. Otherwise
            // the string and int would land in the wrong fields.
            projectionType._name = parcel.readString();
            projectionType._numberOfMovies = parcel.readInt();

            // Filing under registryIndex lets later occurrences of the same key in this parcel
            // resolve to this instance.
            identityRegistry.put(registryIndex, projectionType);

            return projectionType;
        }
    }

    @Override
    public ProjectionType getParcel() {
        return projectionType;
    }
}
