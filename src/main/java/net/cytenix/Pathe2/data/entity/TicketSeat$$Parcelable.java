/*
 * Wraps a TicketSeat for an Android Parcel, writing a registry key followed by the seat's name and
 * row. It runs on its own through CREATOR and writeToParcel, each time with a fresh
 * IdentityCollection. Ticket$$Parcelable also calls it with the ticket's registry, so a seat
 * shared within one parcel is stored once and read back as one object.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TicketSeat$$Parcelable implements Parcelable, ParcelWrapper<TicketSeat> {
  private TicketSeat ticketSeat$$0;

  public static final Parcelable.Creator<TicketSeat$$Parcelable> CREATOR = new Parcelable.Creator<TicketSeat$$Parcelable>() {
    @Override
    public TicketSeat$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new TicketSeat$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public TicketSeat$$Parcelable[] newArray(int size) {
      return new TicketSeat$$Parcelable[size];
    }
  };

  public TicketSeat$$Parcelable(TicketSeat ticketSeat$$2) {
    ticketSeat$$0 = ticketSeat$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(ticketSeat$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A seat that is already registered writes only its key. Otherwise the key from put goes first,
   * then _name and _row, which is the order read expects.
   */
  public static void write(TicketSeat ticketSeat$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(ticketSeat$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(ticketSeat$$1));
      parcel$$1.writeString(ticketSeat$$1._name);
      parcel$$1.writeString(ticketSeat$$1._row);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TicketSeat getParcel() {
    return ticketSeat$$0;
  }

  public static TicketSeat read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key marks a seat still under construction, so the library stops with an
      // exception instead of returning it half-filled.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TicketSeat) identityMap$$1.get(identity$$1);
    }
    // The placeholder slot holds the new seat while its two strings are read, mirroring the
    // reserve-then-fill order of the other wrappers.
    int reservation$$0 = identityMap$$1.reserve();
    TicketSeat ticketSeat$$3 = new TicketSeat();
    identityMap$$1.put(reservation$$0, ticketSeat$$3);
    ticketSeat$$3._name = parcel$$2.readString();
    ticketSeat$$3._row = parcel$$2.readString();
    // Filing under the stream's key lets later copies of that key in this parcel return this same
    // instance.
    identityMap$$1.put(identity$$1, ticketSeat$$3);
    return ticketSeat$$3;
  }
}
