/*
 * Holds one booking's receipt, made up of a barcode, a QR code URL, a thumbnail, confirmation
 * texts and tickets. Gson fills it from JSON using the @SerializedName keys, and getters expose
 * the values.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingReceipt {

    /**
     * Fields are package-private so that BookingReceipt$$Parcelable in this package can read and
     * set them directly.
     */
    @SerializedName(value = "barcode") String _barcode;
    @SerializedName(value = "confirmationTexts") List<String> _confirmationTexts;
    @SerializedName(value = "qrCodeUrl") String _qrCodeUrl;
    @SerializedName(value = "thumb") String _thumb;
    @SerializedName(value = "tickets") List<Ticket> _tickets;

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
     * Returns the stored list itself, not a copy, so any change a caller makes affects this
     * receipt. The value may be null.
     */
    public List<Ticket> getTickets() {
        return _tickets;
    }
}
