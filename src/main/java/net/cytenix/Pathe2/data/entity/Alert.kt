/*
 * An alert's text with an int type, compared by value as a data class.
 */
package net.cytenix.Pathe2.data.entity

data class Alert(val text: String, val type: Int)
