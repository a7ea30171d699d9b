/*
 * Holds two flags that report the outcome of an order cancellation.
 */
package net.cytenix.Pathe2.data.entity

data class Model(
    val orderCancelled: Boolean,
    val orderNotFound: Boolean
)
