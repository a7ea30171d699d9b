/*
 * Holds one ticket option as Gson fills it from server JSON, with read-only getters over the raw
 * fields. The authorizationType string stays raw and becomes an AuthorizationType constant only
 * when getAuthorizationType is called, through a linear match in fromString. Fields have package
 * or protected access, so same-package code can set them directly without setters.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ticket option as sent by the server. Ticket$$Parcelable reads and writes these fields directly,
 * so renaming or adding one means changing it there too.
 */
public class Ticket {
    @SerializedName("authorizationType")
    protected String _authorizationType;
    /**
     * A key missing from the JSON leaves the field at its Java default: false, 0 or null.
     */
    @SerializedName("canCancel")
    boolean _canCancel;
    @SerializedName("canRefund")
    boolean _canRefund;
    @SerializedName("cardOwner")
    String _cardOwner;
    @SerializedName("category")
    String _category;
    @SerializedName("categoryId")
    int _categoryId;
    @SerializedName("description")
    protected String _description;
    @SerializedName("detailId")
    int _detailId;
    @SerializedName("group")
    protected String _group;
    @SerializedName("hidePrice")
    protected boolean _hidePrice;
    @SerializedName("id")
    protected int _id;
    @SerializedName("maxTickets")
    protected int _maxTickets;
    @SerializedName("minTickets")
    protected int _minTickets;
    @SerializedName("name")
    protected String _name;
    @SerializedName("paidBy")
    String _paidBy;
    @SerializedName("paymentRef")
    String _paymentRef;
    /**
     * Null when the key is absent, and getPaymentTypes hands back this same list, so changes made
     * through it alter the ticket.
     */
    @SerializedName("paymentTypes")
    List<PaymentType> _paymentTypes;
    /**
     * TicketGroup takes a group's price from its first ticket and sorts groups by it, highest
     * first.
     */
    @SerializedName("price")
    protected int _price;
    /**
     * Same rules as _paymentTypes: it may be null, and getSeats returns this list itself.
     */
    @SerializedName("seats")
    List<TicketSeat> _seats;
    @SerializedName("seatsPerTicket")
    protected int _seatsPerTicket;
    @SerializedName("status")
    String _status;
    @SerializedName("surcharge")
    int _surcharge;
    @SerializedName("ticketId")
    int _ticketId;
    @SerializedName("ticketSurchargeText")
    protected String _ticketSurchargeText;

    public boolean canCancel() {
        return _canCancel;
    }

    public boolean canRefund() {
        return _canRefund;
    }

    /**
     * Parsed on each call. A null or unlisted value gives UNKNOWN.
     */
    public AuthorizationType getAuthorizationType() {
        return AuthorizationType.fromString(_authorizationType);
    }

    public String getDescription() {
        return _description;
    }

    public String getGroup() {
        return _group;
    }

    public int getCategoryId() {
        return _categoryId;
    }

    public int getDetailId() {
        return _detailId;
    }

    public int getSeatsPerTicket() {
        return _seatsPerTicket;
    }

    public String getTicketSurchargeText() {
        return _ticketSurchargeText;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getPaidBy() {
        return _paidBy;
    }

    public String getPaymentRef() {
        return _paymentRef;
    }

    public List<PaymentType> getPaymentTypes() {
        return _paymentTypes;
    }

    public int getPrice() {
        return _price;
    }

    public List<TicketSeat> getSeats() {
        return _seats;
    }

    /**
     * Codes are matched exactly and case-sensitively against the raw string.
     */
    public enum AuthorizationType {
        UNLIMITED("puc"),
        UNLIMITED_GOLD("puc_gold"),
        DISCOUNT("voordeelpas"),
        VOUCHER("voucher"),
        MOVIECARD("moviecard"),
        /**
         * UNKNOWN carries its own code, so the string "unknown" matches it directly in fromString
         * before the fallback is reached.
         */
        UNKNOWN("unknown");

        private final String _authorizationType;

        AuthorizationType(String authorizationType) {
            _authorizationType = authorizationType;
        }

        /**
         * The constant's equals is called, so a null argument yields UNKNOWN rather than throwing.
         * "PUC" does not match "puc" and also gives UNKNOWN.
         */
        public static AuthorizationType fromString(String authorizationType) {
            // Constants are tried in declaration order and the first equal code wins. The codes
            // are distinct, so at most one can match.
            for (AuthorizationType type : AuthorizationType.values()) {
                if (type.getAuthorizationType().equals(authorizationType)) {
                    return type;
                }
            }

            // Example: "puc" returns UNLIMITED at the first step, while "gift" matches nothing and
            // ends here.
            return UNKNOWN;
        }

        public String getAuthorizationType() {
            return _authorizationType;
        }
    }
}
