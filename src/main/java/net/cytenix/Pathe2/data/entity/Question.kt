/*
 * Pairs a question's text with its list of Option values.
 */
package net.cytenix.Pathe2.data.entity

data class Question(

	val options: List<Option>,

	val text: String
)
