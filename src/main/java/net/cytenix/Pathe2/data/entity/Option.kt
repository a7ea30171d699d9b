/*
 * Pairs a display text with its value, both non-null strings.
 */
package net.cytenix.Pathe2.data.entity

data class Option(
	val text: String,
	val value: String
)
