/*
 * Packs many small operations into one function chosen by kind. Some kinds take a Realm and either
 * delete every row of one model or start an asynchronous query. Others cast the argument and
 * return it unchanged, or convert between strings and dates. The remaining kinds log a Throwable.
 * Realm permits deleteAllFromRealm only inside a write transaction, so the deleting kinds must be
 * invoked from one.
 */
package app.data.realm

import app.logging.ErrorLogger
import app.util.AppUtils
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.Days
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Offer
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.db.tunnel.Voucher
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.utils.TextNormalizer
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.w_2
import yd.n

/** Realm queries and deletions, pass-through mappers and error loggers, selected by [kind]. */
class RealmActionFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts t to the type its kind expects, and a mismatch throws ClassCastException.
     * Only kind 23 uses a safe cast.
     */
    override fun invoke(t: Any?): Any? {
        when (kind) {
            // Deletion branches return nothing themselves, so control reaches the final return
            // Unit.
            0 -> (t as Realm).where(Offer::class.java).findAll().deleteAllFromRealm()
            1 -> (t as Realm).where(Card::class.java).findAll().deleteAllFromRealm()
            2 -> (t as Realm).where(Ticket::class.java).findAll().deleteAllFromRealm()
            // findAllAsync returns at once, and its results fill in later. Rows are filtered on
            // idTechno and sorted ascending by order.
            3 -> return (t as Realm).where(Highlighted::class.java)
                .equalTo("idTechno", "")
                .sort("order")
                .findAllAsync()
            4 -> (t as Realm).where(CinemaFavorite::class.java).findAll().deleteAllFromRealm()
            5 -> (t as Realm).where(Voucher::class.java).findAll().deleteAllFromRealm()
            // Kinds 6, 9, 11 and 15 pass a list through unchanged. Kinds 7, 10, 13 and 16 do the
            // same for single objects.
            6 -> return t as List<*>
            7 -> return t as CinemaDetail
            // Yields the day value, or null when n.g0 returns true for it.
            8 -> return (t as Days).day.takeIf { !n.g0(it) }
            9 -> return t as List<*>
            10 -> return t as CinemaShows
            11 -> return t as List<*>
            12 -> return AppUtils.parseDashedDate(t as String)
            13 -> return t as FeelingShowDetails
            14 -> (t as Realm).where(MovieToNote::class.java).findAll().deleteAllFromRealm()
            15 -> return t as List<*>
            16 -> return t as Categorie
            // These async queries have no filter, so they cover the model's whole table.
            17 -> return (t as Realm).where(Techno::class.java).findAllAsync()
            18 -> {
                val date = t as Date
                // The value is not used.
                @Suppress("UNUSED_VARIABLE") val deadFc: LatLng = MapConstants.frncCenter
                // The pattern gives a two-digit day, a two-digit month and a four-digit year
                // joined by dashes.
                return AppUtils.formatDate("dd-MM-yyyy", date)
            }
            19 -> return (t as Realm).where(Ticket::class.java).findAllAsync()
            20 -> return (t as Realm).where(Ecard::class.java).findAllAsync()
            21 -> return (t as Realm).where(Alert::class.java).findAllAsync()
            22 -> (t as Realm).where(UserAccount::class.java).findAll().deleteAllFromRealm()
            // Returns null rather than throwing when t is not a w_2.
            23 -> return t as? w_2
            24 -> {
                // Kinds 24, 27, 28 and the else branch log a fixed message only when
                // AppLogger.logger is non-null. The stack trace is printed either way.
                val logger = AppLogger.logger
                logger?.error("CinemaFilmShowTimeViewHolder : fetchShowById error")
                (t as Throwable).printStackTrace()
            }
            25 -> {
                val err = t as Throwable
                TextNormalizer.diacriticsPattern
                // Unlike the other error kinds, this one hands the Throwable to ErrorLogger under
                // a fixed label and prints no stack trace.
                ErrorLogger.logNetworkError("error getShowTimesByTechnoAndCinema", err)
            }
            26 -> {
                val results = t as Array<*>
                // Capacity is set to the array size. Every element must be a Pair, or the cast
                // throws, and an empty array gives an empty list.
                return ArrayList<Pair<*, *>>(results.size).also { list ->
                    results.forEach { e -> list.add(e as Pair<*, *>) }
                }
            }
            27 -> {
                val logger = AppLogger.logger
                logger?.error("FilmPagerAdapter : loadAdditionalCinemas error")
                (t as Throwable).printStackTrace()
            }
            28 -> {
                val logger = AppLogger.logger
                logger?.error("FilmsCatalogAdapter : error while retrieving getAllShowsOfCategory")
                (t as Throwable).printStackTrace()
            }
            else -> {
                val logger = AppLogger.logger
                logger?.error("FilmsCatalogAdapter : error while retrieving getShowsForSliderObservable")
                (t as Throwable).printStackTrace()
            }
        }
        // Reached only by the deletion and logging kinds, which return nothing earlier.
        return Unit
    }
}
