/*
 * Collects unrelated static helpers in a companion object: Gson parsing that demands a whole
 * document, a least-squares fit of degree two or less, a locator for a metadata block in a font
 * file, a multimap stored in a MutableScatterMap, pointer velocity sampling, text formatting for
 * release dates, and Compose slide carousels. The helpers keep no state between calls; any shared
 * state lives in arguments such as the scatter map or the velocity tracker. Parsing flows from
 * parseJsonString into parseJsonReader, and parseReleaseDates builds on parseJsonString;
 * formatReleaseDates formats the DateVersion list that parseReleaseDates returns;
 * SlideCarouselIfNotEmpty guards SlideCarousel, which draws each page with SlideCard. The map
 * helpers newMultimap, multimapAdd, multimapRemove and multimapRemoveFromAllKeys share one
 * encoding, so they must be used together: a key maps either to a single value or to a
 * MutableScatterSet of values.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import ch.qos.logback.classic.Logger
import androidx.core.util.Preconditions
import coil.compose.AsyncImage
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.model.db.DateVersion
import com.galvitia.cgp.data.model.db.Image
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.utils.AppLogger
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.galvitia.cgp.utils.DateUtils
import errors.SourceException
import errors.SourceFailureException
import io.realm.RealmList
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import mapping.UnmappedException
import metadata.MetadataRecord
import net.cytenix.Pathe2.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import source.ExceptionSource
import velocity.PointerVelocity

abstract class AppHelpers {
    abstract fun getValue(any: Any): Float
    abstract fun setValue(any: Any, value: Float)

    companion object {

        // Parses a whole string into one JsonElement and requires the reader to reach the end of
        // the document after the value; reader errors are rewrapped, so callers see only
        // JsonSyntaxException or JsonIOException.
        @JvmStatic
        fun parseJsonString(str: String): JsonElement {
            val stringReader = StringReader(str)
            try {
                val reader = JsonReader(stringReader)
                val element = parseJsonReader(reader)
                // A JsonNull result skips the check for trailing content, so that result is
                // returned without peeking further.
                if (element !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e4: MalformedJsonException) {
                throw JsonSyntaxException(e4)
            } catch (e5: NumberFormatException) {
                throw JsonSyntaxException(e5)
            } catch (e6: IOException) {
                throw JsonIOException(e6)
            }
        }

        // Dot product taken over the length of first; second must be at least that long or
        // indexing throws. Example: [1,2]·[3,4] = 1*3 + 2*4 = 11.
        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            val length = first.size
            var sum = 0.0f
            for (index in 0 until length) {
                sum += first[index] * second[index]
            }
            return sum
        }

        // Least-squares polynomial fit (degree at most 2) through a QR decomposition.
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // Zero samples cannot define a fit, so the call fails before any array is sized.
            if (sampleCount == 0) {
                throw IllegalArgumentException("At least one point must be provided")
            }
            // The sample count caps the degree: one sample gives a constant, two give a line, and
            // three or more give a parabola.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // powers[t][s] holds x[s] raised to the power t, built from the row of ones by
            // repeated multiplication.
            val powers = Array(termCount) { FloatArray(sampleCount) }
            for (sample in 0 until sampleCount) {
                powers[0][sample] = 1.0f
                var term = 1
                while (term < termCount) {
                    powers[term][sample] = powers[term - 1][sample] * x[sample]
                    term++
                }
            }
            // Gram-Schmidt step: each powers column is copied, loses its projection on every
            // earlier orthonormal column, and is scaled to unit length. upperTriangular[c][t]
            // stores the dot product of orthonormal column c with powers column t, which gives
            // powers = Q·R.
            val orthonormal = Array(termCount) { FloatArray(sampleCount) }
            val upperTriangular = Array(termCount) { FloatArray(termCount) }
            for (column in 0 until termCount) {
                val basis = orthonormal[column]
                System.arraycopy(powers[column], 0, basis, 0, sampleCount)
                for (previousColumn in 0 until column) {
                    val previous = orthonormal[previousColumn]
                    val dotProduct = dot(basis, previous)
                    var sample = 0
                    while (sample < sampleCount) {
                        basis[sample] = basis[sample] - (previous[sample] * dotProduct)
                        sample++
                    }
                }
                var norm = sqrt(dot(basis, basis).toDouble()).toFloat()
                // If a column is nearly a combination of earlier ones, for example when all x are
                // equal, its remaining norm is near zero; clamping it to 1e-6 prevents a division
                // by zero.
                if (norm < 1.0E-6f) {
                    norm = 1.0E-6f
                }
                val inverseNorm = 1.0f / norm
                for (sample in 0 until sampleCount) {
                    basis[sample] = basis[sample] * inverseNorm
                }
                val row = upperTriangular[column]
                for (term in 0 until termCount) {
                    // Entries below the diagonal are zero by construction, so the dot product is
                    // computed only where term >= column.
                    row[term] = if (term < column) 0.0f else dot(basis, powers[term])
                }
            }
            // Back substitution on R·c = Qᵀ·y runs from the highest term down, so every
            // coefficient above current is already known when it is subtracted. Example with
            // degree 1: c1 = (q1·y)/R[1][1], then c0 = (q0·y − R[0][1]·c1)/R[0][0].
            var current = degree
            while (current >= 0) {
                var dotProduct2 = dot(orthonormal[current], y)
                val row = upperTriangular[current]
                val next = current + 1
                if (next <= degree) {
                    var term = degree
                    while (true) {
                        dotProduct2 -= row[term] * coefficients[term]
                        if (term == next) {
                            break
                        }
                        term--
                    }
                }
                coefficients[current] = dotProduct2 / row[current]
                current--
            }
        }

        @JvmStatic
        fun truncateTo127Chars(str: String): String {
            // Keeps at most the first 127 characters: a 200-character string returns its first
            // 127, and a string of 127 or fewer characters is returned unchanged.
            return if (str.length <= 127) {
                str
            } else {
                str.substring(0, 127)
            }
        }

        // Rebuilds the exception as the same kind with the new source and message; the original's
        // message and cause are not carried over. Any other exception type ends in
        // UnmappedException instead of a return.
        @JvmStatic
        @Throws(UnmappedException::class)
        fun rebuildWithSource(source: ExceptionSource, message: String, th: Exception): Exception {
            if (th is SourceException) {
                return SourceException(source, message)
            }
            if (th is SourceFailureException) {
                return SourceFailureException(source, message)
            }
            throw UnmappedException()
        }

        // Finds a metadata block in a memory-mapped font file and returns a MetadataRecord that
        // points into it. All reads go through a duplicate, so the caller's buffer position and
        // byte order stay unchanged.
        @JvmStatic
        @Throws(IOException::class)
        fun findFontMetadata(buffer: MappedByteBuffer): MetadataRecord {
            var readTypeIdentifier: Long
            val duplicate = buffer.duplicate()
            // Directory fields are big-endian, so the order is set explicitly rather than
            // inherited from the source buffer.
            duplicate.order(ByteOrder.BIG_ENDIAN)
            // Skips a 4-byte leading field, then reads the entry count as an unsigned 16-bit
            // value.
            duplicate.position(duplicate.position() + 4)
            val stopNumberOfEntries: Int = (duplicate.short.toInt() and 0xFFFF)
            // A count above 100 is treated as unreadable, which bounds the scan below.
            if (stopNumberOfEntries > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips 6 more header bytes so that the first directory record starts here.
            duplicate.position(duplicate.position() + 6)
            var position = 0
            while (true) {
                // Each directory record takes 16 bytes: tag, a skipped field, unsigned offset,
                // another skipped field. The loop stops on the matching tag with
                // readTypeIdentifier holding that table's offset, or sets it to -1 once every
                // record has been read.
                if (position < stopNumberOfEntries) {
                    val readTypeIdentifier2: Int = duplicate.int
                    duplicate.position(duplicate.position() + 4)
                    readTypeIdentifier = duplicate.int.toLong() and 4294967295L
                    duplicate.position(duplicate.position() + 4)
                    // 'meta' table tag
                    if (1835365473 == readTypeIdentifier2) {
                        break
                    }
                    position++
                } else {
                    readTypeIdentifier = -1L
                    break
                }
            }
            if (readTypeIdentifier != -1L) {
                // Moving by (offset − position) lands exactly on the table's absolute offset in
                // the buffer.
                duplicate.position(duplicate.position() + (readTypeIdentifier - duplicate.position().toLong()).toInt())
                // Skips 12 bytes of the table header, then reads the unsigned count of data maps
                // in the table.
                duplicate.position(duplicate.position() + 12)
                var position2 = 0
                val readTypeIdentifier3: Long = duplicate.int.toLong() and 4294967295L
                // Each map record is 12 bytes: tag, an unsigned offset relative to the table
                // start, and a length that is read and discarded. Records with other tags are
                // skipped.
                while (position2 < readTypeIdentifier3) {
                    val readTypeIdentifier4: Int = duplicate.int
                    val readTypeIdentifier5 = duplicate.int.toLong() and 4294967295L
                    duplicate.int
                    // 'Emji' and 'emji' metadata tags
                    if (1164798569 != readTypeIdentifier4) {
                        if (1701669481 != readTypeIdentifier4) {
                            position2++
                            continue
                        }
                    }
                    // The map offset is relative to the table, so the table's own offset is added
                    // to it.
                    duplicate.position((readTypeIdentifier + readTypeIdentifier5).toInt())
                    val metadataRecord: MetadataRecord = MetadataRecord()
                    // The data inside the map is little-endian, unlike the directory. The
                    // duplicate's order is switched before the reads below and stays switched in
                    // the returned record.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // startPos is the map start plus the int stored there. offset is startPos
                    // minus the int stored at startPos, and count is the signed short found at
                    // offset.
                    val length: Int = duplicate.getInt(duplicate.position())
                    val position3: Int = duplicate.position() + length
                    metadataRecord.buffer = duplicate
                    metadataRecord.startPos = position3
                    metadataRecord.offset = position3 - duplicate.getInt(position3)
                    metadataRecord.count = (duplicate.getShort(metadataRecord.offset).toInt())
                    return metadataRecord
                }
            }
            // Reached when the table is absent, or when it holds no map with a matching tag.
            throw IOException("Cannot read metadata.")
        }

        // Removes one value from the multimap that multimapAdd builds, where a key maps to a single
        // value or to a MutableScatterSet. Returns true only when something was removed.
        @JvmStatic
        fun multimapRemove(mutableScatterMap: MutableScatterMap<Any, Any>, obj: Any, value: Any): Boolean {
            val current: Any? = mutableScatterMap[obj]
            if (current != null) {
                if (current is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = current as MutableScatterSet<Any>
                    val removed = set.remove(value)
                    // A set left empty is dropped along with its key, so an absent key always
                    // means no values.
                    if (removed && set.isEmpty()) {
                        mutableScatterMap.remove(obj)
                    }
                    return removed
                }
                // A single stored value is matched with equals, and removing it also removes the
                // key.
                if (current == value) {
                    mutableScatterMap.remove(obj)
                    return true
                }
            }
            return false
        }

        // Removes obj under every key in one pass. Keys holding a set lose obj from the set and
        // are dropped once the set is empty; keys holding a single value are dropped only when
        // that value is the same instance as obj.
        @JvmStatic
        fun multimapRemoveFromAllKeys(mutableScatterMap: MutableScatterMap<Any, Any>, obj: Any) {
            mutableScatterMap.removeIf { _, current ->
                if (current is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = current as MutableScatterSet<Any>
                    set.remove(obj)
                    set.isEmpty()
                } else {
                    current === obj
                }
            }
        }

        // Makes each line of textView take lineHeight pixels by adding the difference from the
        // paint's recommended line spacing as extra spacing. Example: lineHeight 24 with font
        // spacing 19 adds 5, and lineHeight 15 adds −4. Equal values leave the view untouched, and
        // a negative lineHeight fails the argument check.
        @JvmStatic
        fun setLineHeight(textView: TextView, lineHeight: Int) {
            Preconditions.checkArgumentNonnegative(lineHeight)
            val fontMetricsInt = textView.paint.getFontMetricsInt(null)
            if (lineHeight != fontMetricsInt) {
                textView.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1.0f)
            }
        }

        // Clamps value to min and max, testing min first: clampFloat(5, 0, 3) = 3 and
        // clampFloat(-1, 0, 3) = 0. A NaN value fails both tests and is returned as NaN.
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        // Integer form of the same clamp: clampInt(12, 0, 10) = 10 and clampInt(-3, 0, 10) = 0.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        // Feeds one pointer event into the PointerVelocity, adding positions shifted by offset to
        // both axes.
        @OptIn(ExperimentalComposeUiApi::class)
        @JvmStatic
        fun addPointerInputChange(tracker: PointerVelocity, event: PointerInputChange, offset: Offset) {
            val yAxis = tracker.yAxis
            val xAxis = tracker.xAxis
            val changedToDown = event.changedToDownIgnoreConsumed()
            val now = event.uptimeMillis
            // A new press discards the samples of the previous gesture, so tracking starts fresh.
            if (changedToDown) {
                xAxis.resetTracking()
                yAxis.resetTracking()
                tracker.lastMoveTime = 0L
            }
            // Historical points are added first and the current position last, which keeps each
            // axis in time order; the release event itself adds no point.
            if (!event.changedToUpIgnoreConsumed()) {
                val historical = event.historical
                for (index in historical.indices) {
                    val change = historical[index]
                    val time = change.uptimeMillis
                    val position = change.position + offset
                    xAxis.addDataPoint(time, position.x)
                    yAxis.addDataPoint(time, position.y)
                }
                val position = event.position + offset
                xAxis.addDataPoint(now, position.x)
                yAxis.addDataPoint(now, position.y)
            }
            // If the release comes more than 40 ms after the last recorded event, all samples are
            // cleared, so points from before the pause are not counted.
            if (event.changedToUpIgnoreConsumed() && now - tracker.lastMoveTime > 40L) {
                xAxis.resetTracking()
                yAxis.resetTracking()
                tracker.lastMoveTime = 0L
            }
            // Every event, including the release, sets lastMoveTime, and the 40 ms test measures
            // from that value.
            tracker.lastMoveTime = now
        }

        // Creates the empty map that multimapAdd, multimapRemove and multimapRemoveFromAllKeys use
        // as a multimap.
        @JvmStatic
        fun newMultimap(): MutableScatterMap<Any, Any> {
            return MutableScatterMap<Any, Any>()
        }

        // Joins the elements' string forms with ", ": [a, b, c] gives "a, b, c", and a null or
        // empty list gives an empty string.
        @JvmStatic
        fun joinWithCommas(realmList: RealmList<*>?): String {
            var str = ""
            if (realmList != null) {
                for (position in 1..realmList.size) {
                    str = str + realmList[position - 1]
                    // No separator is added after the last element.
                    if (position < realmList.size) {
                        str = "$str, "
                    }
                }
            }
            return str
        }

        // Adds value under obj. The first value is stored bare, a second distinct value turns the
        // entry into a MutableScatterSet holding both, and later values join that set.
        @JvmStatic
        fun multimapAdd(mutableScatterMap: MutableScatterMap<Any, Any>, obj: Any, value: Any) {
            mutableScatterMap.compute(obj) { _, current ->
                when {
                    current == null -> value
                    current is MutableScatterSet<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (current as MutableScatterSet<Any>).add(value)
                        current
                    }
                    // Identity, not equals, decides whether a second value is new; adding the same
                    // instance again leaves the bare value in place.
                    current !== value -> {
                        val next: MutableScatterSet<Any> = MutableScatterSet<Any>()
                        next.add(current)
                        next.add(value)
                        next
                    }
                    else -> current
                }
            }
        }

        // Builds a two-part label: "str1 " in normal weight tinted with the light grey colour,
        // then the rest in bold. The span ranges assume the built text starts with that prefix.
        @JvmStatic
        fun labelWithBoldValue(context: Context, str1: String, str2: String): SpannableStringBuilder {
            val prefix = str1 + " "
            val builder = SpannableStringBuilder(prefix + str2)
            builder.setSpan(StyleSpan(Typeface.NORMAL), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.lightgreybutton)),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(StyleSpan(Typeface.BOLD), prefix.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        // Reads release dates from JSON given either as an object of pairs or as an array of
        // objects with "date" and "version" fields. The result is de-duplicated by date and
        // sorted.
        @JvmStatic
        fun parseReleaseDates(json: String): ArrayList<DateVersion> {
            val list = ArrayList<DateVersion>()
            try {
                val element = parseJsonString(json)
                if (element is JsonObject) {
                    for ((key, value) in element.asJsonObject.entrySet()) {
                        val trimmedKey = key.trim()
                        // A JSON null value becomes a null text; any other value goes through
                        // asString, which can throw and end the parse.
                        val valueText: String? = if (value != null && value !is JsonNull) {
                            value.asString?.trim()
                        } else {
                            null
                        }
                        // The date may be either the key or the value of the entry.
                        val isDateKey = DateUtils.parseDate(trimmedKey, "yyyy-MM-dd") != null
                        val date = if (isDateKey) trimmedKey else valueText
                        val version = if (isDateKey) valueText else trimmedKey
                        list.add(DateVersion(date, version))
                    }
                } else if (element is JsonArray) {
                    for (item in element) {
                        val entry = item.asJsonObject
                        // A missing "date" becomes an empty string, while a missing "version"
                        // stays null; an array item that is not an object throws.
                        val date = entry.get("date")?.asString?.trim() ?: ""
                        val version = entry.get("version")?.asString?.trim()
                        list.add(DateVersion(date, version))
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged, and the entries collected so far are still returned.
                val message = "Exception " + e.message
                val logger: Logger? = AppLogger.logger
                logger?.debug("TextUtils : ".plus(message))
                e.printStackTrace()
            }
            // The first entry for each date wins. Dates sort as strings, which matches
            // chronological order for the yyyy-MM-dd form, and a null date sorts first.
            return ArrayList(list.distinctBy { it.date }.sortedWith(compareBy { it.date }))
        }

        // Parses "k1=v1|k2=v2" into a map; null or empty input gives null rather than an empty
        // map. Pieces without "=" are skipped, and a later duplicate key overwrites an earlier
        // one. Only the text between the first and second "=" becomes the value, so "a=b=c" maps a
        // to b.
        @JvmStatic
        fun parseKeyValueMap(str: String?): HashMap<String, String>? {
            return if (str == null || str.length == 0) {
                null
            } else {
                val hashMap: HashMap<String, String> = HashMap<String, String>()
                try {
                    val pairs: List<String> = str.split("|")
                    for (pair in pairs) {
                        if (pair.contains("=")) {
                            val parts: List<String> = pair.split("=")
                            hashMap.put(parts[0], parts[1])
                        }
                    }
                } catch (e: Exception) {
                    // A failure is logged, and the partly filled map is returned.
                    val message = e.message.toString()
                    val logger: Logger? = AppLogger.logger
                    logger?.error(
                        "getMapFormatDisplayAccountIdAndDate error : ".plus(
                            message
                        )
                    )
                }
                hashMap
            }
        }

        // Fills the notification template with the show's start time as HH:mm and the cinema name,
        // in that argument order.
        @JvmStatic
        fun showtimeNotificationText(context: Activity, ticket: Ticket): String {
            return context.getString(
                R.string.text_notification,
                DateUtils.formatDate(
                    ticket.startShowingDateWithTimezone,
                    "HH:mm"
                ),
                ticket.cinemaName
            )
        }

        // Joins each entry as "<formatted date> <version>", with separator between entries. The
        // first entry always gets the released-at prefix, later ones only when
        // showReleasedAtForAll is true, and an empty list gives an empty string.
        @JvmStatic
        fun formatReleaseDates(context: Context, dateVersions: ArrayList<DateVersion>, showReleasedAtForAll: Boolean, separator: String): String {
            val releasedAt = context.getString(R.string.released_at_dialog)
            var index = 0
            var text = ""
            for (version in dateVersions) {
                val date = DateUtils.parseDate(version.date)
                text = if (index == 0) {
                    text + DateUtils.formatDate(context, date, releasedAt, "dd MMMM yyyy") + " " + version.version
                } else {
                    text + separator + DateUtils.formatDate(
                        context,
                        date,
                        if (showReleasedAtForAll) releasedAt else "",
                        "dd MMMM yyyy"
                    ) + " " + version.version
                }
                index++
            }
            return text
        }

        // Converts a Uri with the file scheme to a File for its path; any other scheme, or a null
        // path, throws IllegalArgumentException naming the Uri.
        @JvmStatic
        fun fileFromUri(uri: Uri): File {
            return if (uri.scheme != "file") {
                throw IllegalArgumentException(
                    (CommonHelpers.messageFor(
                        uri,
                        "Uri lacks 'file' scheme: "
                    )).toString()
                )
            } else {
                val path: String? = uri.path
                if (path != null) {
                    File(path)
                } else {
                    throw IllegalArgumentException(
                        (CommonHelpers.messageFor(
                            uri,
                            "Uri path is null: "
                        )).toString()
                    )
                }
            }
        }

        // Title-cases only the first character using French rules and leaves the rest unchanged;
        // an empty string is returned as is.
        @JvmStatic
        fun capitalizeFrench(str: String): String {
            var result = str
            if (result.length > 0) {
                val sb: StringBuilder = StringBuilder()
                val charAt: Char = result[0]
                sb.append(
                    if (Character.isLowerCase(charAt)) {
                        var upperCase: String =
                            charAt.toString().uppercase(Locale.FRENCH)
                        if (upperCase.length > 1) {
                            if (charAt != '\u0149') {
                                upperCase = upperCase[0].toString() + upperCase.substring(1)
                                    .lowercase(
                                        Locale.ROOT
                                    )
                            }
                        } else if (upperCase == charAt.toString().uppercase(
                                Locale.ROOT
                            )
                        ) {
                            // A one-character result that matches the root-locale uppercase is
                            // replaced by the title-case form; a French result that differs from
                            // the root one is kept.
                            upperCase = Character.toTitleCase(charAt).toString()
                        }
                        upperCase
                    } else {
                        // Characters that are not lowercase, such as digits or capitals, are left
                        // unchanged.
                        charAt.toString()
                    }
                )
                val substring: String = result.substring(1)
                result = sb.append(substring).toString()
            }
            return result
        }

        // Shows the slides in a horizontal pager with 20 dp side padding and 12 dp gaps. Below it
        // is one 20×3 dp bar per slide, full white for the current page and 30% white otherwise.
        @Composable
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun SlideCarousel(list: List<Slide>, onClick: (Slide) -> Unit) {
            val pagerState = rememberPagerState { list.size }
            Column {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    pageSpacing = 12.dp
                ) { page ->
                    SlideCard(list[page], onClick)
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    val size = list.size
                    for (index in 0 until size) {
                        // currentPage is read during composition, so the bars recompose when the
                        // pager settles on a new page.
                        val color = if (pagerState.currentPage == index) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.3f)
                        }
                        Box(
                            Modifier
                                .padding(4.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(color)
                                .size(20.dp, 3.dp)
                        )
                    }
                }
            }
        }

        // Draws one slide as a clickable card 160 dp tall, filled with its cropped backdrop image.
        @Composable
        @JvmStatic
        fun SlideCard(slide: Slide, onClick: (Slide) -> Unit) {
            val image: Image? = slide.backdrop
            // Uses the large backdrop URL, falls back to the medium one, and uses an empty string
            // when the slide has no backdrop.
            val lg: String? = image?.lg ?: slide.backdrop.let { backdrop ->
                if (backdrop != null) backdrop.md else ""
            }
            Card(
                modifier = Modifier.fillMaxWidth().height(160.dp).clickable { onClick(slide) },
                shape = RoundedCornerShape(16.dp)
            ) {
                AsyncImage(
                    model = lg,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Same card as SlideCard, but with a configurable container colour and only the large URL;
        // a missing backdrop or URL gives a null model.
        @Composable
        @JvmStatic
        fun ColoredSlideCard(slide: Slide, onClick: (Slide) -> Unit, containerColor: Color = Color(4294095386L)) {
            Card(
                modifier = Modifier.fillMaxWidth().height(160.dp).clickable { onClick(slide) },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = containerColor)
            ) {
                AsyncImage(
                    model = slide.backdrop?.lg,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Draws the carousel only when there is at least one slide, so no empty pager or bar row
        // is composed.
        @Composable
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun SlideCarouselIfNotEmpty(list: List<Slide>, onClick: (Slide) -> Unit) {
            if (list.isNotEmpty()) {
                SlideCarousel(list, onClick)
            }
        }

        // Multiplies the colour's existing alpha by alpha when alpha is below 1; NaN, or a value
        // of 1 or more, returns the colour unchanged. Example: a colour alpha of 0.8 with factor
        // 0.5 gives 0.4.
        @JvmStatic
        fun multiplyAlpha(color: Color, alpha: Float): Color {
            return if (!alpha.isNaN() && alpha < 1.0f) {
                color.copy(alpha = color.alpha * alpha)
            } else {
                color
            }
        }

        // Returns a serializer that accepts null, reusing it when its descriptor is already
        // nullable so that wrappers never stack.
        @JvmStatic
        fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
            @Suppress("UNCHECKED_CAST")
            return if (serializer.descriptor.isNullable) {
                serializer as KSerializer<T?>
            } else {
                serializer.nullable
            }
        }

        // Returns the view's real parent, or, when it has none, a ViewParent stored under the
        // view_tree_disjoint_parent tag; any other tag value gives null.
        @JvmStatic
        fun parentOrDisjointParent(view: View): ViewParent? {
            val parent: ViewParent? = view.parent
            if (parent != null) {
                return parent
            }
            val tag: Any? = view.getTag(R.id.view_tree_disjoint_parent)
            return if (tag is ViewParent) tag else null
        }

        // Runs block in a new scope on context and exposes its outcome as a ListenableFuture. The
        // coroutine is launched at once in DEFAULT mode. A normal return completes the future with
        // its value, and any Throwable, cancellation included, completes it exceptionally.
        @JvmStatic
        fun <T> launchFuture(context: CoroutineContext, block: suspend CoroutineScope.() -> T): ListenableFuture<T> {
            val start = CoroutineStart.DEFAULT
            return CallbackToFutureAdapter.getFuture { completer ->
                CoroutineScope(context).launch(start = start) {
                    try {
                        completer.set(block())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
        }

        // Maps each thread-safety mode to its matching Lazy implementation; the when covers every
        // enum constant, so it needs no default branch.
        @JvmStatic
        fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }
        }

        // Shorthand for the SYNCHRONIZED case of lazyWithMode.
        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
            return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
        }

        // Parses one JSON value from reader, switching to lenient syntax only while the reader is
        // at LEGACY_STRICT; a reader set to any other level is used as it is.
        @JvmStatic
        fun parseJsonReader(reader: JsonReader): JsonElement {
            val strictness = reader.strictness
            if (strictness == Strictness.LEGACY_STRICT) {
                reader.strictness = Strictness.LENIENT
            }
            try {
                // Deep nesting or huge input can exhaust the stack or memory; those errors become
                // JsonParseException, so callers handle only Gson exceptions.
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e2: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e2)
            } finally {
                // The finally block restores the caller's strictness whether parsing succeeds or
                // fails.
                reader.strictness = strictness
            }
        }
    }
}
