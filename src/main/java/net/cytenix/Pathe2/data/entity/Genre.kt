/*
 * Serializable genre record with value equality; callers may omit tag and take its default.
 */
package net.cytenix.Pathe2.data.entity

import java.io.Serializable

data class Genre(val id: Int, val name: String, val tag: String = "") : Serializable
