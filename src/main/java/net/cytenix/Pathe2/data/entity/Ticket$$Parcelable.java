/*
 * Wraps a Ticket for an Android Parcel by writing each field in a fixed order and reading the
 * fields back in that same order. Seats and payment types are handed to TicketSeat$$Parcelable and
 * PaymentType$$Parcelable with the same IdentityCollection. That lets an object met again within
 * one parcel be written as a key and restored as one shared instance. Each top-level writeToParcel
 * or createFromParcel starts with a fresh registry. Any field added to write must be added at the
 * matching spot in read.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Ticket$$Parcelable implements Parcelable, ParcelWrapper<Ticket> {


    public static final Parcelable.Creator<Ticket$$Parcelable> CREATOR = new Parcelable.Creator<Ticket$$Parcelable>() {
        @Override
        public Ticket$$Parcelable createFromParcel(Parcel parcel) {
            return new Ticket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Ticket$$Parcelable[] newArray(int size) {
            return new Ticket$$Parcelable[size];
        }
    };

    private Ticket ticket;

    public Ticket$$Parcelable(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ticket, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A ticket already in the registry is written as its key alone. Otherwise the newly assigned
     * key precedes the full field list.
     */
    public static void write(Ticket ticket, Parcel parcel, int flags, IdentityCollection identityRegistry) {
        int identity = identityRegistry.getKey(ticket);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityRegistry.put(ticket));
            parcel.writeInt(ticket._surcharge);
            parcel.writeInt(ticket._seatsPerTicket);
            parcel.writeInt(ticket._detailId);
            parcel.writeString(ticket._cardOwner);
            parcel.writeString(ticket._name);
            // Booleans travel as ints, 1 for true and 0 for false. The reader treats only 1 as
            // true.
            parcel.writeInt(ticket._hidePrice ? 1 : 0);
            parcel.writeInt(ticket._minTickets);
            parcel.writeString(ticket._paymentRef);
            parcel.writeString(ticket._status);
            parcel.writeInt(ticket._canRefund ? 1 : 0);
            // A size of -1 marks a null list, so read can restore null rather than an empty list.
            // An empty list writes 0 and nothing after it.
            if (ticket._seats == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ticket._seats.size());
                for (TicketSeat ticketSeat : ticket._seats) {
                    // Each seat goes through the shared registry, so a seat object that appears
                    // twice is written in full once and then only as its key.
                    TicketSeat$$Parcelable.write(ticketSeat, parcel, flags, identityRegistry);
                }
            }
            parcel.writeString(ticket._paidBy);
            if (ticket._paymentTypes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ticket._paymentTypes.size());
                for (PaymentType paymentType : ticket._paymentTypes) {
                    PaymentType$$Parcelable.write(paymentType, parcel, flags, identityRegistry);
                }
            }
            parcel.writeInt(ticket._price);
            parcel.writeString(ticket._authorizationType);
            parcel.writeInt(ticket._ticketId);
            parcel.writeString(ticket._category);
            parcel.writeInt(ticket._id);
            parcel.writeString(ticket._description);
            parcel.writeString(ticket._group);
            parcel.writeString(ticket._ticketSurchargeText);
            parcel.writeInt(ticket._categoryId);
            parcel.writeInt(ticket._canCancel ? 1 : 0);
            parcel.writeInt(ticket._maxTickets);
        }
    }

    /**
     * Reads the key first. A key already seen in this parcel returns the Ticket built for it, so
     * shared references survive the round trip.
     */
    public static Ticket read(Parcel parcel, IdentityCollection identityRegistry) {

        int registryIndex = parcel.readInt();
        if (identityRegistry.containsKey(registryIndex)) {
            // A reserved key means that ticket is still being filled in. The library reports this
            // as a loop rather than returning a partial object.
            if (identityRegistry.isReserved(registryIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Ticket) identityRegistry.get(registryIndex);
            }
        } else {
            // Not in registry, create new instance
            final Ticket ticket = new Ticket();
            // The new ticket is parked in a reserved slot before any field is read. It is filed
            // under the stream's key only at the end.
            int mapIndex = identityRegistry.reserve();
            identityRegistry.put(mapIndex, ticket);

            // Every read here must mirror the write order above. Swapping two int lines on one
            // side only would silently put, for example, _seatsPerTicket into _surcharge.
            ticket._surcharge = parcel.readInt();
            ticket._seatsPerTicket = parcel.readInt();
            ticket._detailId = parcel.readInt();
            ticket._cardOwner = parcel.readString();
            ticket._name = parcel.readString();
            ticket._hidePrice = parcel.readInt() == 1;
            ticket._minTickets = parcel.readInt();
            ticket._paymentRef = parcel.readString();
            ticket._status = parcel.readString();
            ticket._canRefund = parcel.readInt() == 1;
            int seats_Size;
            seats_Size = parcel.readInt();
            // Any negative size yields null. Otherwise the list is presized and filled with
            // exactly that many records; for example, a size of 2 reads two seats through the
            // shared registry.
            ArrayList<TicketSeat> seats_File = seats_Size < 0 ? null : new ArrayList<TicketSeat>(seats_Size);
            if (seats_File == null) {
                ticket._seats = null;
            } else {
                for (int i = 0; i < seats_Size; i++) {
                    seats_File.add(TicketSeat$$Parcelable.read(parcel, identityRegistry));
                }
                ticket._seats = seats_File;
            }
            ticket._paidBy = parcel.readString();
            int paymentTypes_Size;
            paymentTypes_Size = parcel.readInt();
            // Uses the same null-or-sized rule as the seats, so the payment type records must
            // follow the size in the stream.
            ArrayList<PaymentType> paymentTypes_File = paymentTypes_Size < 0 ? null : new ArrayList<PaymentType>(paymentTypes_Size);
            if (paymentTypes_File == null) {
                ticket._paymentTypes = null;
            } else {
                for (int i = 0; i < paymentTypes_Size; i++) {
                    paymentTypes_File.add(PaymentType$$Parcelable.read(parcel, identityRegistry));
                }
                ticket._paymentTypes = paymentTypes_File;
            }
            ticket._price = parcel.readInt();
            ticket._authorizationType = parcel.readString();
            ticket._ticketId = parcel.readInt();
            ticket._category = parcel.readString();
            ticket._id = parcel.readInt();
            ticket._description = parcel.readString();
            ticket._group = parcel.readString();
            ticket._ticketSurchargeText = parcel.readString();
            ticket._categoryId = parcel.readInt();
            ticket._canCancel = parcel.readInt() == 1;
            ticket._maxTickets = parcel.readInt();

            // Filing under registryIndex lets later occurrences of this key in the same parcel
            // resolve to this instance.
            identityRegistry.put(registryIndex, ticket);

            return ticket;
        }
    }

    @Override
    public Ticket getParcel() {
        return ticket;
    }
}
