package net.cytenix.pathe2.data.entity

/**
 * Both fields are non-null, so neither can be absent.
 */
data class Option(
	val text: String,
	val value: String
)
