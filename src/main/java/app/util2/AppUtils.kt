/*
 * Top-level helpers covering date parsing and display, Kotlin-to-Java reflection types, OkHttp
 * protocol and cache checks, byte escaping, emoji font setup and small window and player wrappers.
 * Most display helpers end in formatDate, which renders a Date in the Europe/Amsterdam zone with a
 * locale built from the device language alone and capitalizes the first character. toJavaType,
 * parameterizedType and toJavaTypeArgument call one another recursively to turn a KType into the
 * WildcardTypeImpl, ParameterizedTypeImpl, GenericArrayTypeImpl and TypeVariableImpl objects.
 * encodeProtocols depends on toStrings for its filtering. The only shared mutable state is
 * cachedVector, and no helper needs another to be called first.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.galvitia.cgp.utils.AppLogger
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import net.cytenix.Pathe2.R
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import versions.Version

/**
 * Process-wide mutable slot that any caller can read or overwrite; it is null until something
 * assigns it.
 */
var cachedVector: ImageVector? = null

/**
 * Compares the day, month and year fields as each calendar sees them in its own time zone, so two
 * calendars in different zones can match on different instants.
 */
fun Calendar.isSameDay(other: Calendar): Boolean =
    this[Calendar.MONTH] == other[Calendar.MONTH]
            && this[Calendar.YEAR] == other[Calendar.YEAR]
            && this[Calendar.DAY_OF_MONTH] == other[Calendar.DAY_OF_MONTH]

/**
 * On API 35 and later only setDecorFitsSystemWindows is used. Older versions also toggle
 * SYSTEM_UI_FLAG_LAYOUT_STABLE, clearing it when the decor fits the system windows and setting it
 * otherwise, and API 30 to 34 additionally call setDecorFitsSystemWindows.
 */
fun Window.setWindowInsetsMode(isWindows : Boolean){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        setDecorFitsSystemWindows(isWindows)
    } else {
        val rootView = this.decorView
        if (isWindows){
            rootView.systemUiVisibility =  rootView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        }else{
            rootView.systemUiVisibility =  rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) setDecorFitsSystemWindows(isWindows)
    }
}

/**
 * Collections.singleton is immutable, so add or remove on the returned MutableSet throws
 * UnsupportedOperationException.
 */
fun <T> singletonSet(element: T): MutableSet<T> =
    java.util.Collections.singleton(element)

/**
 * dateStr is read as ISO text, either a full timestamp with an offset (when it contains "T") or a
 * plain yyyy-MM-dd date. format only shapes an intermediate string that is parsed back, and any
 * parse or pattern error is logged and turned into null.
 */
fun stringToDate(dateStr: String?, format: String?): Date? {
    if (dateStr.isNullOrEmpty()) {
        AppLogger.logger?.debug("stringToDate : La chaîne de date est nulle ou vide.")
        return null
    }

    // Round-tripping through format keeps only the fields the pattern contains. With "dd-MM-yyyy"
    // the time is dropped, and SimpleDateFormat reads the text in the device's default zone, so
    // the result is midnight there.
    return try {
        // Définir le fuseau horaire d'Amsterdam
        val amsterdamZone = ZoneId.of("Europe/Amsterdam")

        // Définir la locale de la langue courante
        val locale = Locale(Locale.getDefault().language)

        // Créer le formatter pour la date de sortie
        val outputFormatter = DateTimeFormatter.ofPattern(format, locale)

        // Vérifier si la chaîne est une date complète (avec heure) ou juste une date
        val inputZonedDateTime = if (dateStr.contains("T")) {
            // Date complète avec heure
            val offsetDateTime = OffsetDateTime.parse(dateStr)
            // Ajuster à l'heure d'Amsterdam
            offsetDateTime.atZoneSameInstant(amsterdamZone)
        } else {
            // Juste une date
            val date = LocalDate.parse(dateStr)
            // Créer un ZonedDateTime à minuit en fuseau horaire Amsterdam
            date.atStartOfDay(amsterdamZone)
        }

        // Formater la date selon le format souhaité
        val formattedDate = inputZonedDateTime.format(outputFormatter)

        // Recréer la Date avec le même format et la même locale
        val parsedDate = SimpleDateFormat(format, locale).parse(formattedDate)

        // Retourner la date parsée
        parsedDate

    } catch (e: Exception) {
        val errorMessage = "Erreur de parsing : ${e.message}"
        AppLogger.logger?.debug("stringToDate : $errorMessage")
        null
    }
}

/**
 * Returns normally only when both values are positive and minLines <= maxLines. For example, (3,
 * 2) passes the first check and throws at the second.
 */
fun invalidLineBounds(minLines: Int, maxLines: Int) {
    if (!(minLines > 0 && maxLines > 0)) {
        throw IllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero")
    }
    if (!(minLines <= maxLines)) {
        throw IllegalArgumentException("minLines $minLines must be less than or equal to maxLines $maxLines")
    }
}

/**
 * Puts the IEEE bits of val1 in the high 32 bits and those of val2 in the low 32 bits. For
 * example, 1.0f (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toULong()
    val v2 = val2.toRawBits().toULong()
    return ((v1 shl 32) or (v2 and 0xffffffffUL)).toLong()
}

/**
 * For arrays, the chain of componentType calls ends at the innermost non-array class, and "[]" is
 * appended once for each class in that chain. Non-class types fall back to toString.
 */
fun Type.typeName(): String = when (this) {
    is Class<*> -> if (isArray) {
        val classes = generateSequence(this) { it.componentType }
        val elementType = classes.last()
        val count = classes.count()
        elementType.name + "[]".repeat(count)
    } else name
    else -> toString()
}

/**
 * Drops HTTP_1_0 and keeps the protocol identifier strings, such as "h2", in their original order.
 */
internal fun List<Protocol>.toStrings(): List<String> {
    return filter { protocol -> protocol != Protocol.HTTP_1_0 }
        .map { protocol -> protocol.toString() }
}

/**
 * The transform wins when present. The CharSequence? branch also catches null, which Appendable
 * writes as "null". Chars are appended directly, and anything else goes through toString.
 */
internal fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}


/**
 * Builds a fresh calendar in the given zone and locale, set to date.
 */
fun Calendar?.createCalendar(date: Date?, timeZone: TimeZone, locale: Locale): Calendar {
    val calendar = Calendar.getInstance(timeZone, locale)
    calendar.time = date
    return calendar
}


/**
 * Moves the calendar in place to midnight of its current day in its own time zone.
 */
fun Calendar.clearTime() {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
}


// When convertPrimitive is true, primitive classes are replaced by their wrapper types
internal fun KType.toJavaType(convertPrimitive: Boolean): Type {
    // The classifier is copied to a local so the smart casts below apply.
    val classifier = classifier

    // Type parameters become TypeVariableImpl. Any classifier that is neither a parameter nor a
    // class is rejected.
    if (classifier is KTypeParameter) {
        return TypeVariableImpl(classifier)
    }
    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $this")
    }

    // Boxed classes are chosen when convertPrimitive is set, for example Integer instead of int
    // for Int, because type arguments cannot be primitive.
    val jClass: Class<*> = if (convertPrimitive) classifier.javaObjectType else classifier.java
    val arguments = arguments
    // A type with no arguments is just its raw class.
    if (arguments.isEmpty()) return jClass

    // Non-array generic classes become a ParameterizedTypeImpl that includes their owner chain.
    if (!jClass.isArray) {
        return jClass.parameterizedType(arguments)
    } else if (!jClass.componentType.isPrimitive) {
        // An object array takes exactly one projection. Zero or several projections throw
        // IllegalArgumentException.
        val elementAsString = arguments.singleOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
        return when (elementAsString.variance) {
            // Array<in T> and Array<*> are Array<Any?>
            null,
            KVariance.IN -> jClass
            KVariance.INVARIANT, KVariance.OUT -> {
                // If the element resolves to a plain Class, such as Array<String>, the array class
                // already describes it. Only generic elements, such as Array<List<String>>, need a
                // GenericArrayTypeImpl.
                val javaType = elementAsString.type!!.toJavaType(convertPrimitive = false)
                if (javaType is Class<*>) jClass else GenericArrayTypeImpl(javaType)
            }
        }
    } else {
        // Arrays with a primitive component are returned as their class, and their arguments are
        // ignored.
        return jClass
    }
}

/**
 * Builds the length-prefixed list format used for ALPN. For [HTTP_1_1, HTTP_2], the bytes are 8
 * "http/1.1" 2 "h2", and HTTP_1_0 is skipped by toStrings.
 */
fun encodeProtocols(protocols: List<Protocol>): ByteArray {
    val buffer = Buffer()
    // Each protocol name is written prefixed with its length
    for (protocol in protocols.toStrings()) {
        // Each length is written as a single byte, so it relies on protocol names being shorter
        // than 256 characters.
        buffer.writeByte(protocol.length)
        buffer.writeUtf8(protocol)
    }
    return buffer.readByteArray(buffer.size)
}

/**
 * Finds a content provider that answers the emoji font intent and belongs to a system app, then
 * builds a font request signed with that package's certificates. The result is null when no such
 * provider exists or its package cannot be found.
 */
fun createEmojiFontConfig(context: Context): FontRequestEmojiCompatConfig? {
    val packageManager = context.packageManager
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var providerInfo: ProviderInfo? = null
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // Only a provider from a system application is used
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = info
            break
        }
    }
    val request = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            // Every signing certificate of the provider package goes into one certificate set,
            // wrapped as the single entry in the outer list.
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that vanishes between the query and this lookup is logged and results in a
            // null config.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    return if (request != null) FontRequestEmojiCompatConfig(context, request) else null
}

/**
 * Top-level classes have no owner, and static nested classes get their raw declaring class as
 * owner. Inner classes receive their own arguments first and their outer class's arguments after
 * them. For example, with Outer<A>.Inner<B>, the list [B, A] splits at Inner's 1 parameter, so
 * Inner takes [B] and Outer recurses with [A].
 */
private fun Class<*>.parameterizedType(arguments: List<KTypeProjection>): ParameterizedTypeImpl {
    val declaringClass = declaringClass
        ?: return ParameterizedTypeImpl(this, null, arguments.map(KTypeProjection::toJavaTypeArgument))

    if (Modifier.isStatic(modifiers)) {
        return ParameterizedTypeImpl(this, declaringClass, arguments.map(KTypeProjection::toJavaTypeArgument))
    }

    val size = typeParameters.size
    return ParameterizedTypeImpl(this, declaringClass.parameterizedType(arguments.subList(size, arguments.size)),
        arguments.subList(0, size).map(KTypeProjection::toJavaTypeArgument)
    )
}


/**
 * Produces C-style escaped text. Printable ASCII from 0x20 to 0x7e is kept as is, named control
 * bytes get their short escapes, and every other byte becomes three octal digits.
 */
fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        val b = byteAt(i)
        when (b) {
            '\"'.code.toByte() -> builder.append("\\\"")
            '\''.code.toByte() -> builder.append("\\\'")
            '\\'.code.toByte() -> builder.append("\\\\")
            0x07.toByte() -> builder.append("\\a")
            '\b'.code.toByte() -> builder.append("\\b")
            '\t'.code.toByte() -> builder.append("\\t")
            '\n'.code.toByte() -> builder.append("\\n")
            0x0b.toByte() -> builder.append("\\v")
            0x0c.toByte() -> builder.append("\\f")
            '\r'.code.toByte() -> builder.append("\\r")
            else -> {
                // Bytes are signed, so values above 0x7f arrive negative and always take the octal
                // branch.
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toInt().toChar())
                } else {
                    // Octal escape of the byte
                    builder.append('\\')
                    // For byte 0xFF, toInt is -1, giving digits 3, 7 and 7, so the output is \377.
                    // The mask of 3 on the top digit keeps it within 0 to 3 for negative values.
                    builder.append(
                        ((b.toInt() ushr 6 and 0x3) + '0'.code).toChar()
                    )
                    builder.append(
                        ((b.toInt() ushr 3 and 0x7) + '0'.code).toChar()
                    )
                    builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                }
            }
        }
    }
    return builder.toString()
}


/**
 * Assembles "Day dd Mon." from separate formatDate calls. In French this gives something like
 * "Lun. 05 Janv.", and a month abbreviation without a dot, such as English "Jan", gets one
 * appended.
 */
fun formatDateLabel(dateInMillis: Long): String {
    val date = Date(dateInMillis)

    var dayName = formatDate("EE",date)
    if (dayName.isNotEmpty()) {
        dayName =
            dayName.replaceFirstChar { it.uppercaseChar() }
    }
    val dayNumber = formatDate("dd",date)


    var monthName = formatDate("MMM",date)
    if (monthName.isNotEmpty()) {
        monthName =
            monthName.replaceFirstChar { it.uppercaseChar() }
    }
    // Ajouter un point après le mois s'il n'y en a pas
    if (!monthName.contains(".")) {
        monthName += "."
    }

    return "$dayName $dayNumber $monthName"
}

/**
 * Returns an empty string for a null date.
 */
fun formatDate(format:String, date: Date?) : String{
    if (date== null)return ""
    val amsterdamZone = ZoneId.of("Europe/Amsterdam") // Fuseau d'Amsterdam
    // Définir le formatter selon le format demandé
    val formatter = DateTimeFormatter.ofPattern(format,  Locale(Locale.getDefault().language))

    // Convertir la Date dans le fuseau horaire Amsterdam
    val localDateTime = date.toInstant().atZone(amsterdamZone)

    // Formater la date (capitalisation de la première lettre)
    return localDateTime.format(formatter).let {
        if (it.isNotEmpty()) it.replaceFirstChar { c -> c.uppercaseChar() } else it
    }
}
/**
 * A null date, or one whose year is 1900 or earlier in the default calendar, shows the
 * unknown_date resource. Otherwise a non-blank time pattern is prepended directly to format with
 * no separator, so the caller supplies any spacing.
 */
fun Context.formatDisplayDate(date: Date?, time: String, format: String): String {
    if (date==null)return  getString(R.string.unknow_date)

    // Vérifier si la date est valide (année > 1900)
    val calendar = Calendar.getInstance()
    calendar.time = date
    if (calendar.get(Calendar.YEAR) <= 1900) {
        return getString(R.string.unknow_date)
    }
    var myformat = format
    if (!time.isBlank())myformat = "" + time + "" + format

    return formatDate(myformat, date)
}

fun Date?.formatDefaultDate(): String {
    val format = if("".isBlank()) ""
    else "' '" + ""

    return formatDate(format, this)
}
fun Date?.formatDashedDate(): String {
    return formatDate("dd-MM-yyyy", this)
}

/**
 * Formats the device's current wall-clock time and parses that text as Amsterdam time. The result
 * is the instant at which Amsterdam's clock shows the device's current clock reading, one hour
 * earlier than now when the device is on UTC in winter.
 */
fun currentDate(): Date {
    val localDateTime: LocalDateTime = LocalDateTime.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
    localDateTime.format(formatter)
    val dateStr =  localDateTime.format(formatter)
    return if (dateStr.isNullOrEmpty()) {
        null
    } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale(Locale.getDefault().language)).apply {
            timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
        }.parse(dateStr)
    }!!

}

/**
 * Counts 30 calendar days in the default zone, and DAY_OF_YEAR arithmetic rolls over into the next
 * year.
 */
fun thirtyDaysFromNow(): Date {
    val calendar = Calendar.getInstance() // Date actuelle
    calendar.add(Calendar.DAY_OF_YEAR, 30) // Ajouter 30 jours
    return calendar.time
}


/**
 * A star projection becomes an unbounded wildcard. Invariant arguments become the boxed type, in
 * becomes "? super T" (lower bound) and out becomes "? extends T" (upper bound).
 */
private fun KTypeProjection.toJavaTypeArgument(): Type {
    val variance = variance ?: return WildcardTypeImpl.unbounded
    val type = type!!
    return when (variance) {
        KVariance.INVARIANT -> type.toJavaType(convertPrimitive = true)
        KVariance.IN -> WildcardTypeImpl(null, type.toJavaType(convertPrimitive = true))
        KVariance.OUT -> WildcardTypeImpl(type.toJavaType(convertPrimitive = true), null)
    }
}

/**
 * weekday uses the Calendar constants from SUNDAY = 1 to SATURDAY = 7, and occurrence is added as
 * extra days. On a Wednesday (4), asking for Friday (6) gives (6 - 4 + 7) % 7 = 2 days plus
 * occurrence, and the same weekday gives 0 plus occurrence.
 */
fun Date.dateOfWeekday(weekday: Int, occurrence: Int): String {
    val today = Calendar.getInstance()
    today.time = this

    // Jours jusqu'au prochain jour de semaine demandé, plus le décalage
    val currentDay = today.get(Calendar.DAY_OF_WEEK)
    val daysToAdd = (weekday - currentDay + 7) % 7 + occurrence

    today.add(Calendar.DAY_OF_YEAR, daysToAdd)
    return formatDate("", today.time)
}

/**
 * Android runtimes report this VM name, so this checks for Android rather than for the older VM
 * specifically.
 */
internal fun isDalvik(): Boolean =
    "Dalvik" == System.getProperty("java.vm.name")

/**
 * Returns true if this response can be stored to later serve another request.
 */
internal fun Response.isResponseCacheable(request: Request): Boolean {
    // The listed codes are cacheable by default. 302 and 307 qualify only with explicit freshness,
    // meaning an Expires header, a max-age, or a public or private directive. Any other code is
    // never stored.
    when (code) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
        HttpURLConnection.HTTP_NO_CONTENT,
        HttpURLConnection.HTTP_MULT_CHOICE,
        HttpURLConnection.HTTP_MOVED_PERM,
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_BAD_METHOD,
        HttpURLConnection.HTTP_GONE,
        HttpURLConnection.HTTP_REQ_TOO_LONG,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        308 -> {
        }
        HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
            if (header("Expires") == null && cacheControl.maxAgeSeconds == -1 && !cacheControl.isPublic && !cacheControl.isPrivate) {
                return false
            }
        }
        else -> return false
    }
    // A no-store directive on either the response or the request still blocks caching.
    return !cacheControl.noStore && !request.cacheControl.noStore
}


/**
 * loadVideo starts playback at startSeconds, while cueVideo only prepares the video there without
 * playing it.
 */
fun YouTubePlayer.loadOrCueVideo(shouldAutoPlay: Boolean, videoId: String, startSeconds: Float) {
    if (shouldAutoPlay) {
        loadVideo(videoId, startSeconds)
    } else {
        cueVideo(videoId, startSeconds)
    }
}


fun parseVersion(version: String?): Version? {
    if (version == null || version.isBlank()) {
        return null
    }

    val matcher = Pattern.compile("").matcher(version)
    if (!matcher.matches()) {
        return null
    }

    // Groups 1 to 3 must all be present or the result is null, and an absent group 4 becomes an
    // empty extra.
    val major = matcher.group(1)?.toInt() ?: return null
    val minor = matcher.group(2)?.toInt() ?: return null
    val patch = matcher.group(3)?.toInt() ?: return null
    val extra = if (matcher.group(4) != null) matcher.group(4) else ""

    return Version(major, minor, patch, extra!!)
}


/**
 * Blocks the calling thread until block finishes, returns its result and rethrows its exception.
 */
fun runBlockingCoroutine(block: suspend CoroutineScope.() -> Any?): Any? {
    // Efface l'indicateur d'interruption du thread courant avant de bloquer
    Thread.interrupted()
    return runBlocking(EmptyCoroutineContext) {
        block()
    }
}


/**
 * The input is still read by stringToDate as ISO text. Only the intermediate rendering uses the
 * day-month-year pattern.
 */
fun parseDashedDate(date: String?): Date? {
    return stringToDate(date, "dd-MM-yyyy")
}
