/*
 * Converts a BookingReceipt to and from an Android Parcel by wrapping it as a Parcelable. CREATOR
 * and writeToParcel each start a new IdentityCollection. They pass it to the static read and write
 * methods, which hand it on to Ticket$$Parcelable for each ticket. Because every object is first
 * written as an int key, an object that appears again in the same parcel is stored once and
 * restored as the same instance. read must consume values in exactly the order that write emits
 * them.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class BookingReceipt$$Parcelable implements Parcelable, ParcelWrapper<BookingReceipt> {
  /**
   * The wrapped receipt, written by writeToParcel and returned by getParcel.
   */
  private BookingReceipt bookingReceipt$$0;

  public static final Parcelable.Creator<BookingReceipt$$Parcelable> CREATOR = new Parcelable.Creator<BookingReceipt$$Parcelable>() {
    @Override
    public BookingReceipt$$Parcelable createFromParcel(final Parcel parcel) {
      // Each top-level read gets a fresh IdentityCollection, and every nested Ticket read shares it.
      return new BookingReceipt$$Parcelable(BookingReceipt$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingReceipt$$Parcelable[] newArray(final int size) {
      return new BookingReceipt$$Parcelable[size];
    }
  };

  public BookingReceipt$$Parcelable(BookingReceipt bookingReceipt$$2) {
    bookingReceipt$$0 = bookingReceipt$$2;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    // One IdentityCollection per top-level write, passed down to each Ticket.
    write(bookingReceipt$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an int key, then qrCodeUrl, thumb and barcode, then tickets and confirmation texts,
   * each list as its size followed by its items, or -1 alone for a null list. For example, a
   * receipt with two tickets and null confirmation texts yields the key, three strings, 2, two
   * Ticket records and then -1.
   */
  public static void write(final BookingReceipt bookingReceipt$$1, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
    int identity = identityMap.getKey(bookingReceipt$$1);
    // An instance already written to this parcel is emitted as its key alone, so repeated
    // references do not duplicate its data.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(bookingReceipt$$1);
    parcel.writeInt(identity);
    parcel.writeString(bookingReceipt$$1._qrCodeUrl);
    parcel.writeString(bookingReceipt$$1._thumb);
    parcel.writeString(bookingReceipt$$1._barcode);
    if (bookingReceipt$$1._tickets == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(bookingReceipt$$1._tickets.size());
      for (Ticket ticket : bookingReceipt$$1._tickets) {
        Ticket$$Parcelable.write(ticket, parcel, flags, identityMap);
      }
    }
    if (bookingReceipt$$1._confirmationTexts == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(bookingReceipt$$1._confirmationTexts.size());
      for (String s : bookingReceipt$$1._confirmationTexts) {
        parcel.writeString(s);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BookingReceipt getParcel() {
    return bookingReceipt$$0;
  }

  /**
   * Mirrors write field by field, because reading in any other order would shift every later
   * value.
   */
  public static BookingReceipt read(final Parcel parcel, final IdentityCollection identityMap) {
    List<Ticket> tickets;
    final int key = parcel.readInt();
    // A known key means this receipt was already read from this parcel, so that same instance is
    // returned. A key that is still reserved means the receipt is mid-construction, and the
    // exception stops endless recursion.
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingReceipt)identityMap.get(key);
    }
    final int reservedKey = identityMap.reserve();
    final BookingReceipt bookingReceipt$$0 = new BookingReceipt();
    // The instance is stored in the collection before its fields and tickets are read, so it is
    // already present while the nested Ticket reads run.
    identityMap.put(reservedKey, bookingReceipt$$0);
    bookingReceipt$$0._qrCodeUrl = parcel.readString();
    bookingReceipt$$0._thumb = parcel.readString();
    bookingReceipt$$0._barcode = parcel.readString();
    int _tickets$$2 = parcel.readInt();
    // A negative count is the -1 marker for a null list, which is restored as null rather than as
    // an empty list.
    if (_tickets$$2 < 0) {
      tickets = null;
    } else {
      tickets = new ArrayList<Ticket>(_tickets$$2);
      for (int _tickets$$1 = 0; _tickets$$1 < _tickets$$2; _tickets$$1++) {
        tickets.add(Ticket$$Parcelable.read(parcel, identityMap));
      }
    }
    bookingReceipt$$0._tickets = tickets;
    // The same variable is reused for the confirmation text count, which follows the tickets in
    // the stream.
    _tickets$$2 = parcel.readInt();
    List<String> _confirmationTexts;
    if (_tickets$$2 < 0) {
      _confirmationTexts = null;
    } else {
      _confirmationTexts = new ArrayList<>(_tickets$$2);
      for (int i = 0; i < _tickets$$2; i++) {
        _confirmationTexts.add(parcel.readString());
      }
    }
    bookingReceipt$$0._confirmationTexts = _confirmationTexts;
    // Also registers the receipt under the key read from the stream, which is the key later
    // references in this parcel carry.
    identityMap.put(key, bookingReceipt$$0);
    return bookingReceipt$$0;
  }
}
