package net.cytenix.pathe2.data.entity

/**
 * Neither field is nullable, though an empty options list is still allowed.
 */
data class Question(

	val options: List<Option>,

	val text: String
)
