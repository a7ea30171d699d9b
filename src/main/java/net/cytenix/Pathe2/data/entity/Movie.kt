/*
 * Defines a movie record and flattens it into an Android Parcel and rebuilds it from one.
 * writeToParcel writes each constructor field in declaration order, and Creator.createFromParcel
 * reads them back in that same order, then calls the constructor positionally. Nullable numbers,
 * booleans and lists are preceded by an int presence flag, and lists are also preceded by their
 * size. The companion object holds shared Dutch-locale date formats and helpers that turn
 * releaseDate text into a Date or display string.
 */
package net.cytenix.Pathe2.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nf.b_2

/**
 * Only id, name and still have no default, so every caller must pass them. Because this is a data
 * class, equals, hashCode, copy and toString cover only these constructor properties.
 */
data class Movie(
    val audiodescription: Boolean? = false,
    val cast: List<CastMember>? = null,
    val distributor: String? = null,
    val dolbyAtmosCountdown: Int? = null,
    val dolbyCinemaCountdown: Int? = null,
    val fourdxCountdown: Int? = null,
    val genres: List<MovieGenre>? = null,
    val id: Int,
    val imaxCountdown: Int? = null,
    val intro: String? = null,
    val name: String?,
    val notification: String? = null,
    val originalName: String? = null,
    val pAge: String? = null,
    val posters: List<MovieImage>? = null,
    val productionYear: Int? = 0,
    val rating: Float? = 0f,
    val ratingCount: Int? = null,
    val relatedMovies: List<RelatedMovy>? = null,
    val releaseDate: String? = null,
    val runTime: Int = 0,
    val screenXCountdown: Int? = null,
    val specials: List<Special>? = null,
    val spokenLanguage: String? = null,
    val spokenLanguageCode: String? = null,
    val status: String? = null,
    val stickerUrl: String? = null,
    val still: String?,
    val stills: List<MovieImage>? = null,
    val subtitleLanguage: String? = null,
    val subtitleLanguageCode: String? = null,
    val subtitles: Boolean? = null,
    val teaser: String? = null,
    val text: String? = null,
    val thumb: String? = null,
    val trailers: List<Trailer>? = null,
    val versions: List<MovieVersion>? = null,
    val vodUrl: String? = null
) : Parcelable {
    /**
     * The six flags declared in the body are outside the constructor. They are not part of equals
     * or copy, and writeToParcel does not write them, so a parcel round trip leaves them at false.
     */
    var violence: Boolean? = false
    var drug: Boolean? = false
    var discrimination: Boolean? = false
    var sex: Boolean? = false
    var language: Boolean? = false
    var fear: Boolean? = false

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is written in constructor order, and createFromParcel depends on exactly this
     * order. Inserting, removing or reordering a write without the matching read shifts every
     * later read onto the wrong bytes.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The flag int is needed because a Parcel int cannot hold null. For example, null writes
        // just 0, true writes 1 then 1, and false writes 1 then 0, so null survives the trip
        // instead of falling back to the constructor default of false.
        if (this.audiodescription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.audiodescription) 1 else 0)
        }
        // Lists use a flag, then the size, then each element's own writeToParcel output. A list of
        // two members writes 1, 2, then both members. An empty list writes 1 and 0, which keeps it
        // distinct from a null list, which writes only 0.
        if (this.cast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cast.size)
            for (element in this.cast) {
                element.writeToParcel(out, flags)
            }
        }
        // Strings need no flag, because writeString already records null and readString returns
        // it.
        out.writeString(this.distributor)
        if (this.dolbyAtmosCountdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.dolbyAtmosCountdown)
        }
        if (this.dolbyCinemaCountdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.dolbyCinemaCountdown)
        }
        if (this.fourdxCountdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.fourdxCountdown)
        }
        if (this.genres == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(genres.size)
            for (element in this.genres) {
                element.writeToParcel(out, flags)
            }
        }
        // id and runTime are non-null Ints, so they are written bare, with no presence flag.
        out.writeInt(this.id)
        if (this.imaxCountdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.imaxCountdown)
        }
        out.writeString(this.intro)
        out.writeString(this.name)
        out.writeString(this.notification)
        out.writeString(this.originalName)
        out.writeString(this.pAge)
        if (this.posters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(posters.size)
            for (element in this.posters) {
                element.writeToParcel(out, flags)
            }
        }
        if (this.productionYear == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.productionYear)
        }
        // rating is the only float field. Its flag is still an int, and the value follows it as a
        // float.
        if (this.rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.rating)
        }
        if (this.ratingCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ratingCount)
        }
        if (this.relatedMovies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(relatedMovies.size)
            for (element in this.relatedMovies) {
                element.writeToParcel(out, flags)
            }
        }
        out.writeString(this.releaseDate)
        // runTime sits between releaseDate and screenXCountdown, and the reader must take it as a
        // plain int at the same point.
        out.writeInt(this.runTime)
        if (this.screenXCountdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.screenXCountdown)
        }
        if (this.specials == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(specials.size)
            for (element in this.specials) {
                element.writeToParcel(out, flags)
            }
        }
        out.writeString(this.spokenLanguage)
        out.writeString(this.spokenLanguageCode)
        out.writeString(this.status)
        out.writeString(this.stickerUrl)
        out.writeString(this.still)
        if (this.stills == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stills.size)
            for (element in this.stills) {
                element.writeToParcel(out, flags)
            }
        }
        out.writeString(this.subtitleLanguage)
        out.writeString(this.subtitleLanguageCode)
        // subtitles is encoded the same way as audiodescription, as a flag followed by 1 or 0.
        if (this.subtitles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.subtitles) 1 else 0)
        }
        out.writeString(this.teaser)
        out.writeString(this.text)
        out.writeString(this.thumb)
        if (this.trailers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(trailers.size)
            for (element in this.trailers) {
                element.writeToParcel(out, flags)
            }
        }
        if (this.versions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(versions.size)
            for (element in this.versions) {
                element.writeToParcel(out, flags)
            }
        }
        // vodUrl is the last value written, and it must also be the last value read.
        out.writeString(this.vodUrl)
    }

    /**
     * Rebuilds a Movie from a parcel produced by writeToParcel. Android finds it through the
     * static CREATOR field declared in the companion object.
     */
    class Creator : Parcelable.Creator<Movie> {
        /**
         * Each flag int is read before its value. If the flag is 0, the value is never read and
         * the field stays null. Reading must follow writeToParcel step for step, or every later
         * field is misaligned.
         */
        override fun createFromParcel(source: Parcel): Movie {
            val audiodescription: Boolean?
            if (source.readInt() == 0) {
                audiodescription = null
            } else {
                // Any nonzero int is read as true, so a stored 1 becomes true and 0 becomes false.
                audiodescription = source.readInt() != 0
            }
            val castSize: Int
            val cast: java.util.ArrayList<CastMember>?
            if (source.readInt() == 0) {
                cast = null
            } else {
                // The size is read only when the flag is nonzero. It pre-sizes the ArrayList, and
                // a negative size from a corrupt parcel would make the ArrayList constructor
                // throw.
                castSize = source.readInt()
                cast = java.util.ArrayList<CastMember>(castSize)
                // Elements are read one after another with the element type's own CREATOR. This
                // assumes each element's writeToParcel and createFromParcel consume the same
                // number of values.
                for (i in 0 until castSize) {
                    cast.add(
                        CastMember.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val distributor: String?
            distributor = source.readString()
            val dolbyAtmosCountdown: Int?
            if (source.readInt() == 0) {
                dolbyAtmosCountdown = null
            } else {
                dolbyAtmosCountdown = source.readInt()
            }
            val dolbyCinemaCountdown: Int?
            if (source.readInt() == 0) {
                dolbyCinemaCountdown = null
            } else {
                dolbyCinemaCountdown = source.readInt()
            }
            val fourdxCountdown: Int?
            if (source.readInt() == 0) {
                fourdxCountdown = null
            } else {
                fourdxCountdown = source.readInt()
            }
            val genresSize: Int
            val genres: java.util.ArrayList<MovieGenre>?
            if (source.readInt() == 0) {
                genres = null
            } else {
                genresSize = source.readInt()
                genres = java.util.ArrayList<MovieGenre>(genresSize)
                for (i in 0 until genresSize) {
                    genres.add(
                        MovieGenre.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val id: Int
            // id is read bare, matching the unflagged write.
            id = source.readInt()
            val imaxCountdown: Int?
            if (source.readInt() == 0) {
                imaxCountdown = null
            } else {
                imaxCountdown = source.readInt()
            }
            val intro: String?
            intro = source.readString()
            val name: String?
            name = source.readString()
            val notification: String?
            notification = source.readString()
            val originalName: String?
            originalName = source.readString()
            val pAge: String?
            pAge = source.readString()
            val postersSize: Int
            val posters: java.util.ArrayList<MovieImage>?
            if (source.readInt() == 0) {
                posters = null
            } else {
                postersSize = source.readInt()
                // posters and stills are both read with MovieImage.CREATOR, but they are separate
                // lists, each with its own flag and size.
                posters = java.util.ArrayList<MovieImage>(postersSize)
                for (i in 0 until postersSize) {
                    posters.add(
                        MovieImage.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val productionYear: Int?
            if (source.readInt() == 0) {
                productionYear = null
            } else {
                productionYear = source.readInt()
            }
            val rating: Float?
            if (source.readInt() == 0) {
                rating = null
            } else {
                // The float is read only after a nonzero flag, matching the writeFloat that
                // follows the flag on the write side.
                rating = source.readFloat()
            }
            val ratingCount: Int?
            if (source.readInt() == 0) {
                ratingCount = null
            } else {
                ratingCount = source.readInt()
            }
            val relatedMoviesSize: Int
            val relatedMovies: java.util.ArrayList<RelatedMovy>?
            if (source.readInt() == 0) {
                relatedMovies = null
            } else {
                relatedMoviesSize = source.readInt()
                relatedMovies = java.util.ArrayList<RelatedMovy>(relatedMoviesSize)
                for (i in 0 until relatedMoviesSize) {
                    relatedMovies.add(
                        RelatedMovy.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val releaseDate: String?
            releaseDate = source.readString()
            val runTime: Int
            // runTime is read bare, like id.
            runTime = source.readInt()
            val screenXCountdown: Int?
            if (source.readInt() == 0) {
                screenXCountdown = null
            } else {
                screenXCountdown = source.readInt()
            }
            val specialsSize: Int
            val specials: java.util.ArrayList<Special>?
            if (source.readInt() == 0) {
                specials = null
            } else {
                specialsSize = source.readInt()
                specials = java.util.ArrayList<Special>(specialsSize)
                for (i in 0 until specialsSize) {
                    specials.add(
                        Special.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val spokenLanguage: String?
            spokenLanguage = source.readString()
            val spokenLanguageCode: String?
            spokenLanguageCode = source.readString()
            val status: String?
            status = source.readString()
            val stickerUrl: String?
            stickerUrl = source.readString()
            val still: String?
            still = source.readString()
            val stillsSize: Int
            val stills: java.util.ArrayList<MovieImage>?
            if (source.readInt() == 0) {
                stills = null
            } else {
                stillsSize = source.readInt()
                stills = java.util.ArrayList<MovieImage>(stillsSize)
                for (i in 0 until stillsSize) {
                    stills.add(
                        MovieImage.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val subtitleLanguage: String?
            subtitleLanguage = source.readString()
            val subtitleLanguageCode: String?
            subtitleLanguageCode = source.readString()
            // If the flag is 0, this stays null. Otherwise the value is decoded the same way as
            // audiodescription.
            val subtitles: Boolean?
            if (source.readInt() == 0) {
                subtitles = null
            } else {
                subtitles = source.readInt() != 0
            }
            val teaser: String?
            teaser = source.readString()
            val text: String?
            text = source.readString()
            val thumb: String?
            thumb = source.readString()
            val trailersSize: Int
            val trailers: java.util.ArrayList<Trailer>?
            if (source.readInt() == 0) {
                trailers = null
            } else {
                trailersSize = source.readInt()
                trailers = java.util.ArrayList<Trailer>(trailersSize)
                for (i in 0 until trailersSize) {
                    trailers.add(
                        Trailer.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val versionsSize: Int
            val versions: java.util.ArrayList<MovieVersion>?
            if (source.readInt() == 0) {
                versions = null
            } else {
                versionsSize = source.readInt()
                versions = java.util.ArrayList<MovieVersion>(versionsSize)
                for (i in 0 until versionsSize) {
                    versions.add(
                        MovieVersion.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            val vodUrl: String?
            vodUrl = source.readString()
            // Arguments are passed positionally, so their order must match the primary
            // constructor. Passing explicit nulls here overrides the constructor defaults of
            // false, 0 and 0f. The six body flags are not set and keep their initial false.
            return Movie(
                audiodescription,
                cast,
                distributor,
                dolbyAtmosCountdown,
                dolbyCinemaCountdown,
                fourdxCountdown,
                genres,
                id,
                imaxCountdown,
                intro,
                name,
                notification,
                originalName,
                pAge,
                posters,
                productionYear,
                rating,
                ratingCount,
                relatedMovies,
                releaseDate,
                runTime,
                screenXCountdown,
                specials,
                spokenLanguage,
                spokenLanguageCode,
                status,
                stickerUrl,
                still,
                stills,
                subtitleLanguage,
                subtitleLanguageCode,
                subtitles,
                teaser,
                text,
                thumb,
                trailers,
                versions,
                vodUrl
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
    }

    /**
     * These format objects are single instances shared by every caller of the helpers below.
     */
    companion object {
        /**
         * This parses releaseDate text as four-digit year, two-digit month and two-digit day. It
         * uses the default lenient SimpleDateFormat, so out-of-range parts roll over rather than
         * fail. DateFormat.parse(String) reads only from the start of the string, so any trailing
         * text after the day is ignored.
         */
        val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("nl"))
        val apiDateTimePattern = b_2.i("yyyy-MM-dd'T'HH:mm:ss", Locale("nl"))
        /**
         * "d" gives the day without padding and "MMMM" gives the full Dutch month name, with no
         * year.
         */
        val outputDateFormatShort = SimpleDateFormat("d MMMM", Locale("nl"))
        /**
         * This is the long display form, with the day padded to two digits and followed by the
         * full Dutch month name and the year.
         */
        val outputDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("nl"))

        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Movie.Creator()

        /**
         * Returns null only when releaseDate is null. Otherwise the text is parsed with
         * apiDateFormat and re-formatted with outputDateFormat. Malformed text makes parse throw
         * ParseException rather than return null, and the safe call only satisfies Kotlin's view
         * of the Java return type.
         */
        fun getReleaseDate(movie: Movie): String? =
            if (movie.releaseDate != null) apiDateFormat.parse(
                movie.releaseDate
            )?.let { outputDateFormat.format(it) } else null

        /**
         * This works like getReleaseDate but formats with outputDateFormatShort, so the result
         * drops the year.
         */
        fun getReleaseDateShort(movie: Movie): String? =
            if (movie.releaseDate != null) apiDateFormat.parse(
                movie.releaseDate
            )?.let { outputDateFormatShort.format(it) } else null

        /**
         * Returns the parsed Date at midnight in the default time zone, because the pattern has no
         * time part. It returns null when releaseDate is null and throws ParseException on
         * malformed text.
         */
        fun getReleaseDateTime(movie: Movie): Date? =
            if (movie.releaseDate != null) apiDateFormat.parse(movie.releaseDate) else null

        @Throws(ParseException::class)
        fun getShowDateTime(movie: Movie): Date? =
            if (movie.releaseDate != null) apiDateFormat.parse(movie.releaseDate) else null
    }
}
