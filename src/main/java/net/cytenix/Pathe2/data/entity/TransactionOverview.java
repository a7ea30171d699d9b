/*
 * Holds one booking as parsed by Gson from JSON that arrives in more than one shape, which is why
 * several fields accept alternate keys and many can stay null. Most getters hand back raw fields.
 * The rest derive values: the date getters parse stored local date-time strings into zoned times
 * for a fixed zone, getState falls back from a text state to a numeric code, and getTickets and
 * getThumb prefer data from a nested BookingReceipt when one is present. getSeatInfo,
 * getShowtimeDateFormatted and the two active checks build on those parsed dates and ticket lists.
 * Fields are package-private so the Parcel wrapper in the same package can read and write them
 * directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import net.cytenix.Pathe2.AppLocales;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import net.cytenix.Pathe2.R;

import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * This object will have a varying number of null fields depending on the source JSON data.
 */
public class TransactionOverview implements ITransaction {

    /**
     * Gson matches each constant by its SerializedName text, so the JSON value Completed becomes
     * BOOKED. getState returns the constant name, for example BOOKED, not this JSON text.
     */
    public enum Status {
        @SerializedName("CheckedOutForPayment")
        CHECKED_OUT_FOR_PAYMENT,

        @SerializedName("presale")
        PRESALE,

        @SerializedName("Pending")
        PENDING,

        @SerializedName("Expired")
        EXPIRED,

        @SerializedName("reservation")
        RESERVATION,

        @SerializedName("Cancelled")
        CANCELLED,

        @SerializedName("Reserved")
        RESERVED,

        @SerializedName("Completed")
        BOOKED,

        @SerializedName("Collected")
        COLLECTED,

        @SerializedName("Credit")
        CREDIT,

        @SerializedName("UNKNOWN")
        UNKNOWN
    }

    /**
     * The stored date-time strings carry no zone. The getters attach this one, so the results
     * stand for the same instants whatever the device zone is.
     */
    private static final ZoneId zoneId = ZoneId.of("Europe/Amsterdam");
    /**
     * Expects year-month-day, a literal T, then hours, minutes and seconds. Trailing text such as
     * fractional seconds or a zone suffix fails to parse, and the getters then return null.
     */
    private static final DateTimeFormatter API_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", AppLocales.DEFAULT_LOCALE);
    /**
     * Uses the fixed AppLocales.DEFAULT_LOCALE, not the device locale, for weekday and month names.
     */
    private static final DateTimeFormatter OUTPUT_DATE_FORMAT = DateTimeFormatter.ofPattern("EE d MMM HH:mm", AppLocales.DEFAULT_LOCALE);
    /**
     * Time only; used for the show end in getShowtimeDateFormatted.
     */
    private static final DateTimeFormatter TIME_DATE_FORMAT = DateTimeFormatter.ofPattern("HH:mm", AppLocales.DEFAULT_LOCALE);

    /**
     * Either the value key or the alternate key fills the field, so one class reads both JSON
     * shapes; the same holds for the next few fields.
     */
    @SerializedName(value = "movieName", alternate = "movieTitle") String _movieName;
    @SerializedName(value = "movieId", alternate = "refMovieId") int _movieId;
    @SerializedName(value = "thumb", alternate = "posterUri") String _thumb;
    @SerializedName(value = "showTime", alternate = "showDate") String _showTime;
    @SerializedName("screenName") String _screenName;
    @SerializedName(value = "showEnd", alternate = "endTime") String _showEnd;
    @SerializedName("cinemaName") String _cinemaName;
    @SerializedName("cinemaId") String _cinemaId;
    @SerializedName("seatingCategory") String _seatingCategory;
    @SerializedName("id") BigInteger _id;
    @SerializedName("totalAmount") int _totalAmount;
    /**
     * These two lists start empty, so they stay non-null when the JSON lacks the key. Tickets and
     * labels have no default and are null in that case.
     */
    @SerializedName("extras") List<Extra> _extras = new ArrayList<>();
    @SerializedName("upSellExtras") List<Extra> _upSellExtras = new ArrayList<>();
    @SerializedName("tickets") List<Ticket> _tickets;
    @SerializedName("bookingReceipt") BookingReceipt _bookingReceipt;
    @SerializedName("bookingId") String _bookingId;
    @SerializedName("specialId") int _specialId;
    @SerializedName("bookingNumber") BigInteger _bookingNumber;
    @SerializedName("languageVersion") String _languageVersion;
    @SerializedName("projectionVersion") String _projectionVersion;
    @SerializedName("totalTickets") int _totalTickets;
    @SerializedName("labels") List<String> _labels;
    @SerializedName("transactionDate") String _transactionDate;
    @SerializedName("startDate") String _startDate;
    @SerializedName("endDate") String _endDate;
    @SerializedName("transactionStatus") String _transactionStatus;
    @SerializedName("userSessionId") String _userSessionId;
    @SerializedName("cancellable") boolean _cancellable;
    @SerializedName("barcode") String _barcode;
    @SerializedName("deleteAllowed") boolean _deleteAllowed;
    @SerializedName("qrCodeUrl") String _qrCodeUrl;
    @SerializedName("confirmationTexts") List<String> _confirmationTexts;
    /**
     * The numeric code that getState falls back on when _state is missing.
     */
    @SerializedName("status") int _status;
    @SerializedName("state") String _state;

    public String getBookingId() {
        return _bookingId;
    }

    /**
     * The number printed under the QR code, for scanning it by hand.
     */
    public String getBarcode() {
        return _barcode;
    }

    /**
     * Whether the user may take the transaction off the list of seen movies.
     */
    public boolean isDeleteAllowed() {
        return _deleteAllowed;
    }

    public String getQrCodeUrl() {
        return _qrCodeUrl;
    }

    /**
     * The lines the cinema confirms the booking with; null when there are none.
     */
    public List<String> getConfirmationTexts() {
        return _confirmationTexts;
    }

    public BigInteger getBookingNumber() {
        return _bookingNumber;
    }

    public BookingReceipt getBookingReceipt() {
        return _bookingReceipt;
    }

    public String getCinemaId() {
        return _cinemaId;
    }

    public String getCinemaName() {
        return _cinemaName;
    }

    /**
     * Returns null both when the end date is absent and when it cannot be parsed; the parse error
     * is only logged. The other date getters follow the same rule.
     */
    public ZonedDateTime getEndDate() {
        if (_endDate == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(_endDate, API_DATE_FORMAT).atZone(zoneId);
        } catch (Exception e) {
            Timber.e(e, "Error while parsing end date");
            return null;
        }
    }

    /* (non-Javadoc)
     * @see net.cytenix.Pathe2.data.entity.ITransaction#getExtras()
     */
    @Override
    public List<Extra> getExtras() {
        return _extras;
    }

    /* (non-Javadoc)
     * @see net.cytenix.Pathe2.data.entity.ITransaction#getTransactionId()
     */
    @Override
    public BigInteger getTransactionId() {
        return _id;
    }

    public void setTransactionId(BigInteger transactionId) {
        _id = transactionId;
    }

    public List<String> getLabels() {
        return _labels;
    }

    public String getLanguageVersion() {
        return _languageVersion;
    }

    public int getMovieId() {
        return _movieId;
    }

    public String getMovieName() {
        return _movieName;
    }

    /**
     * For example, 2 tickets with projection version 3D give "2x 3D". With no projection version
     * set it returns null, not the count alone.
     */
    public String getProjectionText() {
        if (_projectionVersion != null) {
            return String.format(Locale.getDefault(), "%dx %s", _totalTickets, _projectionVersion);
        }
        return null;
    }

    public String getScreenName() {
        return _screenName;
    }

    /**
     * Collects every seat of every ticket, sorts the numbers and reports only the lowest and
     * highest. For example, screen S2, row 7 and seats 12, 10 and 11 give "S2, Rij 7 Stoel 10 t/m
     * 12". One seat gives no range part, and no seats give only the screen name. Seat names must
     * parse as integers, because Integer.valueOf throws NumberFormatException otherwise.
     */
    public String getSeatInfo() {
        List<Integer> seatNumbers = new ArrayList<>();
        String first = null;
        for (Ticket ticket: getTickets()) {
            for (TicketSeat seat: ticket.getSeats()) {
                // The row is overwritten for each seat, so only the row of the last seat visited
                // is shown.
                first = seat.getRow();
                seatNumbers.add(Integer.valueOf(seat.getName()));
            }
        }
        // Sorting numerically puts 9 before 10, which a string sort would not.
        Collections.sort(seatNumbers);
        StringBuilder builder = new StringBuilder();
        builder.append(_screenName);
        if (first != null) {
            builder.append(", Rij ");
            builder.append(first);
        }
        if (seatNumbers.size() > 0) {
            builder.append(" Stoel ");
            builder.append(seatNumbers.get(0));
            String temp = seatNumbers.size() > 1 ? " t/m " + seatNumbers.get(seatNumbers.size() - 1) : "";
            builder.append(temp);
        }
        return builder.toString();
    }

    public String getSeatingCategory() {
        return _seatingCategory;
    }

    public ZonedDateTime getShowEndDate() {
        if (_showEnd == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(_showEnd, API_DATE_FORMAT).atZone(zoneId);
        } catch (Exception e) {
            Timber.e(e, "Error while parsing endtime date");
            return null;
        }
    }

    public ZonedDateTime getShowTimeDate() {
        if (_showTime == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(_showTime, API_DATE_FORMAT).atZone(zoneId);
        } catch (Exception e) {
            Timber.e(e, "Error while parsing showtime date");
            return null;
        }
    }

    /**
     * A missing or unparseable time becomes an empty string rather than failing. The resource
     * format receives the full start (weekday, day, month and time) and only the time of the end.
     */
    public String getShowtimeDateFormatted(Context context) {
        ZonedDateTime showTimeDate = getShowTimeDate();
        ZonedDateTime showEndDate = getShowEndDate();
        String outputShowStart = showTimeDate == null ? "" : OUTPUT_DATE_FORMAT.format(showTimeDate);
        String outputShowEnd = showEndDate == null ? "" : TIME_DATE_FORMAT.format(showEndDate);
        return String.format(context.getString(R.string.date_from_to_time_format), outputShowStart, outputShowEnd);
    }

    public ZonedDateTime getStartDate() {
        if (_startDate == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(_startDate, API_DATE_FORMAT).atZone(zoneId);
        } catch (Exception e) {
            Timber.e(e, "Error while parsing start date");
            return null;
        }
    }

    /**
     * For example, a null _state with _status 5 returns "BOOKED", the constant name rather than
     * its JSON text. Any code other than 1, 5 or 6 gives "UNKNOWN". A non-null _state is returned
     * as received, so callers may see either raw server text or these constant names.
     */
    public String getState() {
        if (_state != null) {
            return _state;
        } else if (_status == 1) {
            return Status.PENDING.name();
        } else if (_status == 5) {
            return Status.BOOKED.name();
        } else if (_status == 6) {
            return Status.CANCELLED.name();
        }
        return Status.UNKNOWN.name();
    }

    /**
     * When a receipt is present, its thumb is returned even if it is null.
     */
    public String getThumb() {
        if (_bookingReceipt != null) {
            return _bookingReceipt.getThumb();
        } else {
            return _thumb;
        }
    }

    /* (non-Javadoc)
     * @see net.cytenix.Pathe2.data.entity.ITransaction#getTickets()
     */
    @Override
    public List<Ticket> getTickets() {
        // With no receipt this never returns null, so getSeatInfo can iterate the result directly.
        // With a receipt, the list is whatever the receipt returns.
        if (_bookingReceipt != null) {
            return _bookingReceipt.getTickets();
        } else {
            return _tickets != null ? _tickets : Collections.emptyList();
        }
    }

    /* (non-Javadoc)
     * @see net.cytenix.Pathe2.data.entity.ITransaction#getTotalAmount()
     */
    @Override
    public int getTotalAmount() {
        return _totalAmount;
    }

    public String getTransactionStatus() {
        return _transactionStatus;
    }

    /* (non-Javadoc)
     * @see net.cytenix.Pathe2.data.entity.ITransaction#getUpSellExtras()
     */
    @Override
    public List<Extra> getUpSellExtras() {
        return _upSellExtras;
    }

    public String getUserSessionId() {
        return _userSessionId;
    }

    /**
     * True until 10 minutes after the show ends; for example, a show ending at 21:00 counts as
     * active until 21:10. It is false when the end time is missing or unparseable. Zoned times
     * compare as instants, so the device zone does not change the result.
     */
    public boolean isActive() {
        ZonedDateTime showEndDate = getShowEndDate();
        if (showEndDate == null) {
            return false;
        }
        ZonedDateTime checkActiveDate = showEndDate.plusMinutes(10);
        return ZonedDateTime.now().isBefore(checkActiveDate);
    }

    /**
     * True until one hour after the show starts, measured from the start time rather than the end.
     * It is false without a parseable start time.
     */
    public boolean isActiveOrRateable() {
        ZonedDateTime showTimeDate = getShowTimeDate();
        if (showTimeDate == null) {
            return false;
        }
        ZonedDateTime checkActiveDate = showTimeDate.plusHours(1);
        return ZonedDateTime.now().isBefore(checkActiveDate);
    }
}
