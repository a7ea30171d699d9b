/*
 * Holds one ticket order that Gson reads from JSON, with each field bound to the JSON key in its
 * @SerializedName, while the transient terms flag is skipped by Gson and set only in code. Getters
 * return the stored values and lists themselves, so a caller that edits a returned list edits this
 * transaction. getVoucherAndDiscountTickets builds a new filtered list from the tickets. Setters
 * cover only the basic order fields; cards, checkout type, warnings, VIP and extras have no setter
 * here and come from deserialization.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class Transaction implements ITransaction {

	@SerializedName("cinemaId") private int _cinemaId;
	@SerializedName("cinemaName") private String _cinemaName;
	@SerializedName("email") private String _email;
	@SerializedName("id") private BigInteger _id;
	@SerializedName("movieId") private int _movieId;
	@SerializedName("name") private String _name;
	@SerializedName("screenName") private String _screenName;
	@SerializedName("showTime") private ZonedDateTime _showTime;
	@SerializedName("status") private String _status;
	@SerializedName("thumb") private String _thumb;
	@SerializedName("totalAmount") private int _totalAmount;
	@SerializedName("pAge") private String _pAge;
	/**
	 * Bound to the JSON key named boolean rather than seated; isSeated and setSeated read and
	 * write this field.
	 */
	@SerializedName("boolean") private boolean _seated;
	/**
	 * Whether the user has accepted the terms of sale in the ticket flow; kept on this device only.
	 */
	private transient boolean _termsAccepted;
	/**
	 * Starts as an empty list, but setTickets or an explicit JSON null can leave it null, which
	 * getVoucherAndDiscountTickets guards against.
	 */
	@SerializedName("tickets") private List<Ticket> _tickets = new ArrayList<>();
	@SerializedName("showEnd") private ZonedDateTime _showEnd;
	@SerializedName("cards") private List<TransactionCard> _cards;
	@SerializedName("checkoutType") private CheckoutType _checkoutType;
	@SerializedName("vipAvailable") private boolean _vipAvailable;
	@SerializedName("pAgeWarning") private String _pAgeWarning;
	@SerializedName("ageMovieWarning") private String _ageMovieWarning;
	@SerializedName("ageMovieWarningHeader") private String _ageMovieWarningHeader;
	@SerializedName("kijkwijzerWarningApprovalRequired") private boolean _kijkwijzerWarningApprovalRequired;
	@SerializedName("movieVersionWarning") private String _movieVersionWarning;
	@SerializedName("movieVersionWarningHeader") private String _movieVersionWarningHeader;
	@SerializedName("globalWarning") private String _globalWarning;
	@SerializedName("globalWarningHeader") private String _globalWarningHeader;
	@SerializedName("requiredWarningApprovalRequired") private boolean _requiredWarningApprovalRequired;

	/**
	 * Whether the tickets can be paid as chosen: the IMPOSSIBLE types name what is missing.
	 */
	public enum CheckoutType {
		/**
		 * The JSON strings, not the Java constant names, are what must match the backend values.
		 */
		@SerializedName("possible") POSSIBLE,
		@SerializedName("impossibleCardsNeeded") IMPOSSIBLE_CARDS_NEEDED,
		@SerializedName("impossibleExternalPaymentRequiredAndOrPatheCardRequired") IMPOSSIBLE_EXTERNAL_PAYMENT_REQUIRED_AND_OR_PATHE_CARD_REQUIRED
	}
	/**
	 * final only stops reassignment in code; getExtras hands out this same list, so additions by a
	 * caller become part of the transaction.
	 */
	@SerializedName("extras") private final List<Extra> _extras = new ArrayList<>();
	@SerializedName("upSellExtras") private final List<Extra> _upSellExtras = new ArrayList<>();

	@Override
	public List<Extra> getExtras() {
		return _extras;
	}

	/**
	 * Returns the field that setId writes.
	 */
	@Override
	public BigInteger getTransactionId() {
		return _id;
	}

	@Override
	public List<Extra> getUpSellExtras() {
		return _upSellExtras;
	}

	/////////////
	// Getters //
	/////////////

	public int getCinemaId() {
		return _cinemaId;
	}

	public String getCinemaName() {
		return _cinemaName;
	}

	public String getEmail() {
		return _email;
	}

	public int getMovieId() {
		return _movieId;
	}

	public String getName() {
		return _name;
	}

	public String getScreenName() {
		return _screenName;
	}

	public ZonedDateTime getShowTime() {
		return _showTime;
	}

	public String getStatus() {
		return _status;
	}

	public String getpAge() {
		return _pAge;
	}

	public String getThumb() {
		return _thumb;
	}

	@Override
	public List<Ticket> getTickets() {
		return _tickets;
	}

	@Override
	public int getTotalAmount() {
		return _totalAmount;
	}

	public boolean isSeated() {
		return _seated;
	}

	public ZonedDateTime getShowEnd() {
		return _showEnd;
	}

	/**
	 * The cards the tickets are booked on; null when the backend sent none.
	 */
	public List<TransactionCard> getCards() {
		return _cards;
	}

	public CheckoutType getCheckoutType() {
		return _checkoutType;
	}

	public boolean isVipAvailable() {
		return _vipAvailable;
	}

	public String getpAgeWarning() {
		return _pAgeWarning;
	}

	public String getAgeMovieWarning() {
		return _ageMovieWarning;
	}

	public String getAgeMovieWarningHeader() {
		return _ageMovieWarningHeader;
	}

	public boolean isKijkwijzerWarningApprovalRequired() {
		return _kijkwijzerWarningApprovalRequired;
	}

	public String getMovieVersionWarning() {
		return _movieVersionWarning;
	}

	public String getMovieVersionWarningHeader() {
		return _movieVersionWarningHeader;
	}

	public String getGlobalWarning() {
		return _globalWarning;
	}

	public String getGlobalWarningHeader() {
		return _globalWarningHeader;
	}

	public boolean isRequiredWarningApprovalRequired() {
		return _requiredWarningApprovalRequired;
	}

	/**
	 * The tickets paid for with a voucher or a discount card, in the order of the tickets.
	 */
	public List<Ticket> getVoucherAndDiscountTickets() {
		// A fresh list is returned on every call, so the result is never null and edits to it do
		// not touch _tickets.
		List<Ticket> result = new ArrayList<>();
		if (_tickets == null) {
			return result;
		}
		for (Ticket ticket : _tickets) {
			Ticket.AuthorizationType type = ticket.getAuthorizationType();
			// Only these two authorization types pass; for tickets typed VOUCHER, another type,
			// DISCOUNT the result holds the first and third, in that order.
			if (type == Ticket.AuthorizationType.VOUCHER || type == Ticket.AuthorizationType.DISCOUNT) {
				result.add(ticket);
			}
		}
		return result;
	}

	/**
	 * False on every newly deserialized transaction because Gson skips transient fields; only
	 * setTermsAccepted changes it.
	 */
	public boolean getTermsAccepted() {
		return _termsAccepted;
	}

	public void setTermsAccepted(boolean termsAccepted) {
		_termsAccepted = termsAccepted;
	}

	public void setCinemaId(int cinemaId) {
		_cinemaId = cinemaId;
	}

	public void setCinemaName(String cinemaName) {
		_cinemaName = cinemaName;
	}

	public void setEmail(String email) {
		_email = email;
	}

	public void setId(BigInteger id) {
		_id = id;
	}

	public void setMovieId(int movieId) {
		_movieId = movieId;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setScreenName(String screenName) {
		_screenName = screenName;
	}

	public void setSeated(boolean seated) {
		_seated = seated;
	}

	public void setShowTime(ZonedDateTime showTime) {
		_showTime = showTime;
	}

	public void setStatus(String status) {
		_status = status;
	}

	public void setThumb(String thumb) {
		_thumb = thumb;
	}

	/**
	 * Stores the given list itself, not a copy, and accepts null, after which getTickets returns
	 * null too.
	 */
	public void setTickets(List<Ticket> tickets) {
		_tickets = tickets;
	}

	public void setTotalAmount(int totalAmount) {
		_totalAmount = totalAmount;
	}

	public void setpAge(String pAge) {
		_pAge = pAge;
	}

}
