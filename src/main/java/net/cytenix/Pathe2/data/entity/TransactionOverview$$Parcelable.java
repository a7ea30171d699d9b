/*
 * Flattens a TransactionOverview into an Android Parcel and rebuilds it by writing and reading its
 * fields directly, in one fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. The nested Extra, Ticket and
 * BookingReceipt wrappers share that same collection, so an object met twice is stored once and
 * rebuilt as one instance. read must consume values in exactly the order write emits them; adding,
 * removing or reordering a field in only one of the two shifts and corrupts every value after it.
 */
package net.cytenix.Pathe2.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TransactionOverview$$Parcelable
    implements Parcelable, ParcelWrapper<net.cytenix.Pathe2.data.entity.TransactionOverview>
{

  /**
   * The wrapped instance. getParcel returns it as given, and a wrapper built by CREATOR holds the
   * freshly read object.
   */
  private net.cytenix.Pathe2.data.entity.TransactionOverview transactionOverview$$0;

  public TransactionOverview$$Parcelable(net.cytenix.Pathe2.data.entity.TransactionOverview transactionOverview$$2) {
    transactionOverview$$0 = transactionOverview$$2;
  }

  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are among the written values.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    // Each top-level write gets its own identity collection, so ids only have meaning inside this
    // one parcel.
    write(transactionOverview$$0, parcel$$5, flags, new IdentityCollection());
  }

  public static void write(net.cytenix.Pathe2.data.entity.TransactionOverview transactionOverview$$4, Parcel parcel$$7, int flags, IdentityCollection identityMap$$1) {
    // A key other than -1 means this instance was already written earlier in the same parcel, so
    // only its id goes out, as a back-reference.
    int identity$$1 = identityMap$$1.getKey(transactionOverview$$4);
    if (identity$$1 != -1) {
      parcel$$7.writeInt(identity$$1);
    } else {
      // The id assigned by put comes first and every field follows. read depends on this leading
      // int to tell a back-reference from a full record.
      parcel$$7.writeInt(identityMap$$1.put(transactionOverview$$4));
      parcel$$7.writeString(transactionOverview$$4._seatingCategory);
      parcel$$7.writeInt(transactionOverview$$4._totalAmount);
      // BigInteger values go through Java serialization, and read casts them back.
      parcel$$7.writeSerializable(transactionOverview$$4._bookingNumber);
      parcel$$7.writeInt(transactionOverview$$4._specialId);
      parcel$$7.writeString(transactionOverview$$4._languageVersion);
      parcel$$7.writeString(transactionOverview$$4._transactionStatus);
      parcel$$7.writeString(transactionOverview$$4._screenName);
      parcel$$7.writeString(transactionOverview$$4._transactionDate);
      parcel$$7.writeString(transactionOverview$$4._endDate);
      parcel$$7.writeString(transactionOverview$$4._cinemaName);
      parcel$$7.writeString(transactionOverview$$4._cinemaId);
      // Lists carry a count prefix, with -1 standing for null, so read can tell a null list from
      // an empty one (count 0). The elements follow, count times.
      if (transactionOverview$$4._extras == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(transactionOverview$$4._extras.size());
        for (net.cytenix.Pathe2.data.entity.Extra extra : transactionOverview$$4._extras) {
          // Each nested object is written through its own wrapper with the shared identity map, so
          // an Extra already written elsewhere in this parcel becomes a back-reference.
          Extra$$Parcelable.write(extra, parcel$$7, flags, identityMap$$1);
        }
      }
      parcel$$7.writeString(transactionOverview$$4._showEnd);
      parcel$$7.writeString(transactionOverview$$4._movieName);
      parcel$$7.writeInt(transactionOverview$$4._movieId);
      if (transactionOverview$$4._tickets == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(transactionOverview$$4._tickets.size());
        for (net.cytenix.Pathe2.data.entity.Ticket ticket : transactionOverview$$4._tickets) {
          Ticket$$Parcelable.write(ticket, parcel$$7, flags, identityMap$$1);
        }
      }
      if (transactionOverview$$4._labels == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(transactionOverview$$4._labels.size());
        for (String string : transactionOverview$$4._labels) {
          parcel$$7.writeString(string);
        }
      }
      parcel$$7.writeString(transactionOverview$$4._userSessionId);
      // Booleans are stored as 1 or 0, and read treats only 1 as true.
      parcel$$7.writeInt(transactionOverview$$4._cancellable ? 1 : 0);
      parcel$$7.writeString(transactionOverview$$4._barcode);
      parcel$$7.writeInt(transactionOverview$$4._deleteAllowed ? 1 : 0);
      parcel$$7.writeString(transactionOverview$$4._qrCodeUrl);
      // Confirmation texts use the platform string-list encoding instead of the hand-written count
      // loop, and read pairs it with createStringArrayList.
      parcel$$7.writeStringList(transactionOverview$$4._confirmationTexts);
      // The receipt is handed whole to its own wrapper together with the same identity map.
      BookingReceipt$$Parcelable.write(transactionOverview$$4._bookingReceipt, parcel$$7, flags, identityMap$$1);
      parcel$$7.writeString(transactionOverview$$4._thumb);
      parcel$$7.writeString(transactionOverview$$4._projectionVersion);
      parcel$$7.writeInt(transactionOverview$$4._status);
      parcel$$7.writeString(transactionOverview$$4._bookingId);
      if (transactionOverview$$4._upSellExtras == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(transactionOverview$$4._upSellExtras.size());
        for (net.cytenix.Pathe2.data.entity.Extra extra2 : transactionOverview$$4._upSellExtras) {
          Extra$$Parcelable.write(extra2, parcel$$7, flags, identityMap$$1);
        }
      }
      parcel$$7.writeString(transactionOverview$$4._state);
      parcel$$7.writeString(transactionOverview$$4._showTime);
      parcel$$7.writeSerializable(transactionOverview$$4._id);
      parcel$$7.writeInt(transactionOverview$$4._totalTickets);
      parcel$$7.writeString(transactionOverview$$4._startDate);
    }
  }

  public static final Creator<TransactionOverview$$Parcelable> CREATOR = new Creator<TransactionOverview$$Parcelable>() {
    @Override
    public TransactionOverview$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read starts an empty identity collection, matching the fresh one that
      // writeToParcel uses.
      return new TransactionOverview$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public TransactionOverview$$Parcelable[] newArray(int size) {
      return new TransactionOverview$$Parcelable[size];
    }
  };

  public static net.cytenix.Pathe2.data.entity.TransactionOverview read(Parcel parcel$$8, IdentityCollection identityMap$$2) {
    // This is the leading int written by write: either a back-reference to an instance already
    // built in this read, or the id of a new full record.
    int identity$$2 = parcel$$8.readInt();
    // A known id returns the existing instance. An id still in progress is a cycle read cannot
    // rebuild, so it throws ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (net.cytenix.Pathe2.data.entity.TransactionOverview) identityMap$$2.get(identity$$2);
    }
    // A slot is reserved and then filled with the empty instance before any field is read. Nested
    // reads that refer back to this overview therefore get this same object, not a copy.
    int transactionOverview_id$$0 = identityMap$$2.reserve();
    final net.cytenix.Pathe2.data.entity.TransactionOverview transactionOverview$$3;
    transactionOverview$$3 = new net.cytenix.Pathe2.data.entity.TransactionOverview();
    identityMap$$2.put(transactionOverview_id$$0, transactionOverview$$3);
    transactionOverview$$3._seatingCategory = parcel$$8.readString();
    transactionOverview$$3._totalAmount = parcel$$8.readInt();
    transactionOverview$$3._bookingNumber = (BigInteger)parcel$$8.readSerializable();
    transactionOverview$$3._specialId = parcel$$8.readInt();
    transactionOverview$$3._languageVersion = parcel$$8.readString();
    transactionOverview$$3._transactionStatus = parcel$$8.readString();
    transactionOverview$$3._screenName = parcel$$8.readString();
    transactionOverview$$3._transactionDate = parcel$$8.readString();
    transactionOverview$$3._endDate = parcel$$8.readString();
    transactionOverview$$3._cinemaName = parcel$$8.readString();
    transactionOverview$$3._cinemaId = parcel$$8.readString();
    // A negative count rebuilds a null list, 0 gives an empty list, and any other count reads
    // exactly that many elements; for example, 2 reads two Extras.
    int count$$8 = parcel$$8.readInt();
    List<net.cytenix.Pathe2.data.entity.Extra> list$$8;
    if (count$$8 < 0) {
      list$$8 = null;
    } else {
      list$$8 = new ArrayList<net.cytenix.Pathe2.data.entity.Extra>(count$$8);
      for (int i$$8 = 0; i$$8 < count$$8; i$$8++) {
        list$$8.add(Extra$$Parcelable.read(parcel$$8, identityMap$$2));
      }
    }
    transactionOverview$$3._extras = list$$8;
    transactionOverview$$3._showEnd = parcel$$8.readString();
    transactionOverview$$3._movieName = parcel$$8.readString();
    transactionOverview$$3._movieId = parcel$$8.readInt();
    int count$$9 = parcel$$8.readInt();
    List<net.cytenix.Pathe2.data.entity.Ticket> list$$9;
    if (count$$9 < 0) {
      list$$9 = null;
    } else {
      list$$9 = new ArrayList<net.cytenix.Pathe2.data.entity.Ticket>(count$$9);
      for (int i$$9 = 0; i$$9 < count$$9; i$$9++) {
        list$$9.add(Ticket$$Parcelable.read(parcel$$8, identityMap$$2));
      }
    }
    transactionOverview$$3._tickets = list$$9;
    int count$$10 = parcel$$8.readInt();
    List<String> list$$10;
    if (count$$10 < 0) {
      list$$10 = null;
    } else {
      list$$10 = new ArrayList<String>(count$$10);
      for (int i$$10 = 0; i$$10 < count$$10; i$$10++) {
        list$$10.add(parcel$$8.readString());
      }
    }
    transactionOverview$$3._labels = list$$10;
    transactionOverview$$3._userSessionId = parcel$$8.readString();
    // Any int other than 1 reads as false.
    transactionOverview$$3._cancellable = parcel$$8.readInt() == 1;
    transactionOverview$$3._barcode = parcel$$8.readString();
    transactionOverview$$3._deleteAllowed = parcel$$8.readInt() == 1;
    transactionOverview$$3._qrCodeUrl = parcel$$8.readString();
    // Pairs with writeStringList, so no count prefix is read by hand here.
    transactionOverview$$3._confirmationTexts = parcel$$8.createStringArrayList();
    transactionOverview$$3._bookingReceipt = BookingReceipt$$Parcelable.read(parcel$$8, identityMap$$2);
    transactionOverview$$3._thumb = parcel$$8.readString();
    transactionOverview$$3._projectionVersion = parcel$$8.readString();
    transactionOverview$$3._status = parcel$$8.readInt();
    transactionOverview$$3._bookingId = parcel$$8.readString();
    int count$$11 = parcel$$8.readInt();
    List<net.cytenix.Pathe2.data.entity.Extra> list$$11;
    if (count$$11 < 0) {
      list$$11 = null;
    } else {
      list$$11 = new ArrayList<net.cytenix.Pathe2.data.entity.Extra>(count$$11);
      for (int i$$11 = 0; i$$11 < count$$11; i$$11++) {
        list$$11.add(Extra$$Parcelable.read(parcel$$8, identityMap$$2));
      }
    }
    transactionOverview$$3._upSellExtras = list$$11;
    transactionOverview$$3._state = parcel$$8.readString();
    transactionOverview$$3._showTime = parcel$$8.readString();
    transactionOverview$$3._id = (BigInteger)parcel$$8.readSerializable();
    transactionOverview$$3._totalTickets = parcel$$8.readInt();
    transactionOverview$$3._startDate = parcel$$8.readString();
    // The instance is also recorded under the id taken from the parcel, so any later
    // back-reference to that id in this read returns this object.
    identityMap$$2.put(identity$$2, transactionOverview$$3);
    return transactionOverview$$3;
  }

  @Override
  public net.cytenix.Pathe2.data.entity.TransactionOverview getParcel() {
    return transactionOverview$$0;
  }

}
