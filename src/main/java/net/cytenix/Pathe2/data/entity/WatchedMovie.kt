/*
 * Holds one watched-movie record as a plain mutable data class. Gson fills its fields from the
 * JSON keys named in each SerializedName, and the hand-written Parcelable wrapper copies it field
 * by field.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * Every property is nullable with a null default, so an empty instance can be built first and
 * filled later. The JSON key "paid" maps to paidDate.
 */
data class WatchedMovie(

    @JvmField
    @field:[SerializedName("paid")]
    public var paidDate: String? = null,
    @JvmField
    @field:[SerializedName("movieId")]
    public var movieId: Int? = null,
    @JvmField
    @field:[SerializedName("movieName")]
    public var movieName: String? = null,
    @JvmField
    @field:[SerializedName("cinemaName")]
    public var cinemaName: String? = null,
    @JvmField
    @field:[SerializedName("auditoriumName")]
    public var auditoriumName: String? = null,
    @JvmField
    @field:[SerializedName("showId")]
    public var showId: Long? = null,
    @JvmField
    @field:[SerializedName("siteId")]
    public var siteId: Long? = null,
    @JvmField
    @field:[SerializedName("showDate")]
    public var showDate: ZonedDateTime? = null,
    @JvmField
    @field:[SerializedName("showEnd")]
    public var showEnd: String? = null,
    @JvmField
    @field:[SerializedName("showRuntime")]
    public var showRuntime: Int? = null,
    @JvmField
    @field:[SerializedName("thumb")]
    public var thumb: String? = null
)
