package net.cytenix.Pathe2.data.entity;

import aa.c_2;

import java.math.BigInteger;

public class TransactionConfirmation {

	/**
	 * Same BigInteger type as Transaction's id. When not set, _userId stays 0 and _anonymous stays
	 * false.
	 */
	@c_2("transactionId") private BigInteger _transactionId;
	@c_2("userId") private int _userId;
	@c_2("anonymous") private boolean _anonymous;

	/////////////
	// Getters //
	/////////////

	public BigInteger getTransactionId() {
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
