/*
 * Moves a PaymentType across an Android Parcel; its name is the only field parcelled.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, while the static write and read
 * take one, so a caller can share it across a larger object graph. A payment type already in the
 * collection is written as its index alone, and read returns the instance already stored for that
 * index.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentType$$Parcelable implements Parcelable, ParcelWrapper<PaymentType> {


    public static final Parcelable.Creator<PaymentType$$Parcelable> CREATOR = new Parcelable.Creator<PaymentType$$Parcelable>() {
        @Override
        public PaymentType$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PaymentType$$Parcelable[] newArray(int size) {
            return new PaymentType$$Parcelable[size];
        }
    };

    private PaymentType paymentType;

    public PaymentType$$Parcelable(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentType, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout for a new instance: the index from put, then the name as a string; a repeat writes
     * only the index.
     */
    public static void write(PaymentType paymentType, Parcel parcel, int flags, IdentityCollection identityRegistry) {
        int identity = identityRegistry.getKey(paymentType);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityRegistry.put(paymentType));
            parcel.writeString(paymentType._name);
        }
    }

    public static PaymentType read(Parcel parcel, IdentityCollection identityRegistry) {

        int registryIndex = parcel.readInt();
        if (identityRegistry.containsKey(registryIndex)) {
            // A reserved index signals an instance loop, and reading ends with
            // ParcelerRuntimeException.
            if (identityRegistry.isReserved(registryIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PaymentType) identityRegistry.get(registryIndex);
            }
        } else {
            // Not in registry, create new instance
            final PaymentType paymentType = new PaymentType();
            // The new instance is stored in a reserved slot before the name is read, and again
            // under the parcel's index afterwards, so later references in the same read get this
            // object.
            int mapIndex = identityRegistry.reserve();
            identityRegistry.put(mapIndex, paymentType);

            paymentType._name = parcel.readString();
            identityRegistry.put(registryIndex, paymentType);
            return paymentType;
        }
    }

    @Override
    public PaymentType getParcel() {
        return paymentType;
    }
}
