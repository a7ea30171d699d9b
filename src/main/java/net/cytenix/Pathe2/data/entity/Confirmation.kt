/*
 * Holds one confirmation prompt's texts, value, integer condition and show-before-ticketflow flag,
 * compared by value.
 */
package net.cytenix.Pathe2.data.entity

data class Confirmation(
    val condition: Int,
    val footer: String,
    val label: String,
    val showBeforeTicketflow: Boolean,
    val text: String,
    val title: String,
    val value: String
)
