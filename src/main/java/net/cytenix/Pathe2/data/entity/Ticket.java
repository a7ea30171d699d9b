package net.cytenix.Pathe2.data.entity;

import aa.JsonName;

import java.util.List;

/**
 * Ticket option as sent by the server. Ticket$$Parcelable reads and writes these fields directly,
 * so renaming or adding one means changing it there too.
 */
public class Ticket {
    @JsonName("authorizationType")
    protected String _authorizationType;
    @JsonName("canCancel")
    boolean _canCancel;
    @JsonName("canRefund")
    boolean _canRefund;
    @JsonName("cardOwner")
    String _cardOwner;
    @JsonName("category")
    String _category;
    @JsonName("categoryId")
    int _categoryId;
    @JsonName("description")
    protected String _description;
    @JsonName("detailId")
    int _detailId;
    @JsonName("group")
    protected String _group;
    @JsonName("hidePrice")
    protected boolean _hidePrice;
    @JsonName("id")
    protected int _id;
    @JsonName("maxTickets")
    protected int _maxTickets;
    @JsonName("minTickets")
    protected int _minTickets;
    @JsonName("name")
    protected String _name;
    @JsonName("paidBy")
    String _paidBy;
    @JsonName("paymentRef")
    String _paymentRef;
    @JsonName("paymentTypes")
    List<PaymentType> _paymentTypes;
    @JsonName("price")
    protected int _price;
    @JsonName("seats")
    List<TicketSeat> _seats;
    @JsonName("seatsPerTicket")
    protected int _seatsPerTicket;
    @JsonName("status")
    String _status;
    @JsonName("surcharge")
    int _surcharge;
    @JsonName("ticketId")
    int _ticketId;
    @JsonName("ticketSurchargeText")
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
            for (AuthorizationType type : AuthorizationType.values()) {
                if (type.getAuthorizationType().equals(authorizationType)) {
                    return type;
                }
            }

            return UNKNOWN;
        }

        public String getAuthorizationType() {
            return _authorizationType;
        }
    }
}
