/*
 * Holds one booking's status flags and integer codes; expiryDateUtc stays a raw, unparsed string.
 */
package net.cytenix.Pathe2.data.entity

data class OrderState(
	val bookingId: String,
	val expiryDateUtc: String,
	val isCheckout: Boolean,
	val isCompleted: Boolean,
	val isEditable: Boolean,
	val lockedForPayment: Boolean,
	val orderKind: Int,
	val orderMode: Int,
	val orderStatus: Int,
	val orderType: Int,
	val patheCinemaId: Int
)
