/*
 * Groups an order's alerts, confirmations, questions, model and current state.
 */
package net.cytenix.Pathe2.data.entity

data class Order(
	val alerts: List<Alert>,
	val confirmations: List<Confirmation>,
	val model: Model,
	val orderState: OrderState,
	val questions: List<Question>
)
