package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.util.List;

/**
 * Fields are package-private because BookingReceipt$$Parcelable reads and writes them directly.
 * Making them private breaks that class.
 */
public class BookingReceipt {

    @c_2(value = "barcode") String _barcode;
    @c_2(value = "confirmationTexts") List<String> _confirmationTexts;
    @c_2(value = "qrCodeUrl") String _qrCodeUrl;
    @c_2(value = "thumb") String _thumb;
    @c_2(value = "tickets") List<Ticket> _tickets;

    public String getBarcode() {
        return _barcode;
    }

    public List<String> getConfirmationTexts() {
        return _confirmationTexts;
    }

    public String getQrCodeUrl() {
        return _qrCodeUrl;
    }

    public String getThumb() {
        return _thumb;
    }

    /**
     * Returns the stored list itself, which may be null. A null list stays null across a parcel
     * round trip.
     */
    public List<Ticket> getTickets() {
        return _tickets;
    }
}
