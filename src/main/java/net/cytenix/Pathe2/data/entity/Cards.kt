/*
 * Wraps a list of CardX values in one object under cards.
 */
package net.cytenix.Pathe2.data.entity

data class Cards(val cards: List<CardX>)
