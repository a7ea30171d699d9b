/*
 * Confirmation reply that Gson fills from the transactionId, userId and anonymous keys. The
 * getters and setters read and write those three fields directly.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class TransactionConfirmation {

	/**
	 * Same BigInteger type as Transaction's id. When not set, _userId stays 0 and _anonymous stays
	 * false.
	 */
	@SerializedName("transactionId") private BigInteger _transactionId;
	/**
	 * An int, so a userId key that is absent cannot be told apart from one sent as 0.
	 */
	@SerializedName("userId") private int _userId;
	@SerializedName("anonymous") private boolean _anonymous;

	/////////////
	// Getters //
	/////////////

	public BigInteger getTransactionId() {
		// Null when the JSON had no transactionId key, so check before using it.
		return _transactionId;
	}

	public int getUserId() {
		return _userId;
	}

	public boolean isAnonymous() {
		return _anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		_anonymous = anonymous;
	}

	public void setTransactionId(BigInteger transactionId) {
		_transactionId = transactionId;
	}

	public void setUserId(int userId) {
		_userId = userId;
	}

}
