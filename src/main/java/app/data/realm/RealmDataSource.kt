package app.data.realm

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.ContentRating
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.RecommendedShow
import com.galvitia.cgp.data.model.db.SalesForceToken
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.utils.MapConstants
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import java.util.Date
import java.util.LinkedHashSet
import javax.inject.Inject

/**
 * Couche d'accès aux données Realm
 *
 * Cette classe fournit des méthodes pour interagir avec la base de données Realm.
 * Elle encapsule toutes les opérations de lecture/écriture et la conversion en objets non-gérés.
 *
 * @property mRealmInstanceHandler Gestionnaire d'instances Realm pour la gestion du cycle de vie
 */
class RealmDataSource @Inject constructor(private val mRealmInstanceHandler: RealmInstanceHandler) {

    /**
     * Configuration Realm mise en cache
     */
    val realmConfiguration: RealmConfiguration = mRealmInstanceHandler.realmConfiguration

    companion object {
        /**
         * Extrait et copie les résultats depuis un RealmResults gérié
         *
         * @param realm Instance Realm depuis laquelle les données sont lues
         * @param results RealmResults géri
         * @return Liste d'objets Realm non gérés (copies standards)
         */
        private fun <T : RealmModel> copyResults(
            realm: Realm,
            results: RealmResults<T>
        ): List<T> {
            // An empty result yields a shared read-only empty list rather than a new ArrayList.
            return if (results.isEmpty()) {
                emptyList()
            } else {
                val list = ArrayList<T>(results.size)
                for (item in results) {
                    // Null entries are skipped, so the returned list can be shorter than
                    // results.size.
                    if (item != null) {
                        list.add(realm.copyFromRealm(item))
                    }
                }
                list
            }
        }

        /**
         * Émet les résultats via un ObservableEmitter de manière sécurisée
         *
         * Gère les erreurs OutOfMemory et autres exceptions
         *
         * @param emitter Émetteur RxJava
         * @param realm Instance Realm
         * @param results Résultats à émettre
         */
        fun <T : RealmModel> emitResults(
            emitter: ObservableEmitter<List<T>>,
            realm: Realm,
            results: RealmResults<T>
        ) {
            if (emitter.isDisposed) return

            try {
                val copiedResults = copyResults(realm, results)

                // Vérifie à nouveau avant d'émettre
                if (!emitter.isDisposed) {
                    emitter.onNext(copiedResults)
                    // Completes right after the single onNext, so later database changes never
                    // reach this subscriber.
                    emitter.onComplete()
                }
            } catch (e: OutOfMemoryError) {
                AppLogger.logger?.error("RealmDataSource : OOM in createResults: ${e.message}")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            } catch (e: Exception) {
                AppLogger.logger?.error("RealmDataSource : Error in createResults: ${e.message}")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }

        /**
         * Keeps the first Ecard seen for each id and drops later duplicates. seenIds and
         * accumulator are shared across calls, so deduplication spans several result sets.
         */
        fun collectDistinctEcards(
            realm: Realm,
            seenIds: LinkedHashSet<String>,
            accumulator: ArrayList<Ecard>,
            results: RealmResults<Ecard>
        ) {
            // The whole result set is detached before filtering, so duplicates are copied too.
            val copied = realm.copyFromRealm(results)
            for (ecard in copied) {
                if (seenIds.add(ecard.id)) {
                    accumulator += ecard
                }
            }
        }
    }

    fun findShowTimesForFilmAndDate(idFilm: String, date: Date?): ArrayList<ShowTime> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val date = DateUtils.formatDate(date, "yyyy-MM-dd")
            // The current time is taken once, so every showtime is tested against the same
            // instant.
            val nowDate = Date(System.currentTimeMillis())
            // Ne garde que les séances actuellement réservables
            val showTimesList = realm
                .copyFromRealm(
                    realm
                        .where(ShowTime::class.java)
                        .equalTo("show", idFilm)
                        .equalTo( "dateShow", date)
                        .findAll()
                )
                .filter { showTime -> nowDate in showTime.reservabilityStart .. showTime.reservabilityEnd }
            ArrayList(showTimesList)
        }
    }

    fun findShowTimeByRefCmd(refCmd: String?): ShowTime? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(ShowTime::class.java)
                .equalTo( "refCmd", refCmd)
                .findFirst()

            if (page != null) {
                // return@use leaves only the lambda, so use still closes the instance after the
                // copy is made.
                return@use realm.copyFromRealm(page)
            }
            null
        }
    }

    fun findTagByName(tag: String): Tag? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Tag::class.java)
                .equalTo("tag", tag)
                .findFirst()

            if (page != null) {
                return@use realm.copyFromRealm(page)
            }
            null
        }
    }

    fun findTechnoById(idTechno: String): Techno? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Techno::class.java)
                .equalTo("id", idTechno)
                .findFirst()

            if (page != null) {
                return@use realm.copyFromRealm(page)
            }
            null
        }
    }

    /**
     * Works on a detached copy from findCinemaById. It gives null when the cinema is missing or
     * none of its theaters has isMain set.
     */
    fun findMainTheater(cinemaId: String): Theater? {
        return findCinemaById(cinemaId)?.theaters?.firstOrNull{ it.isMain }
    }

    /**
     * Case-insensitive prefix match on name. An empty result is filtered out, so the Observable
     * completes without emitting anything.
     */
    fun findCinemaSearch(query: String?): Observable<List<Cinema>> {
        return observeTransaction { realm ->
            realm
                .where(Cinema::class.java)
                .beginsWith( "name", query, Case.INSENSITIVE)
                .findAll()
        }
        .filter { results -> results.isNotEmpty() }
        .map { results -> results.toList() }
    }

    /**
     * Only the first stored account is returned. The debug log prints its id and the whole object.
     */
    fun findUserAccount(): UserAccount? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(UserAccount::class.java)
                .findFirst()

            val userAccount = page?.let { realm.copyFromRealm(it) }
            AppLogger.logger?.debug("RealmDataSource : getUserAccount ${userAccount?.id} $userAccount")
            return@use userAccount
        }
    }

    /**
     * Runs synchronously; the instance is closed once the transaction has committed or rolled
     * back.
     */
    fun executeTransaction(transaction: Function1<Realm, Unit>) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { transaction(it) }
        }
    }

    fun executeTransactionAsync(transaction: Function1<Realm, Unit>) {
        Schedulers.io().scheduleDirect {
            try {
                executeTransaction(transaction)
            } catch (e: Exception) {
                AppLogger.logger?.error("RealmDataSource : Error in executeTransactionAsync: ${e.message}")
            }
        }
    }


    /**
     * Exécute une transaction Realm et retourne un Observable des résultats
     *
     * @param block Fonction de transaction à exécuter
     * @return Observable émettant les résultats de la requêtet
     */
    fun <T : RealmModel> observeTransaction(
        block: Function1<Realm, RealmResults<T>>
    ): Observable<List<T>> {
        // Each subscription opens its own Realm instance and runs the block inside a write
        // transaction. The results are copied and emitted from inside that transaction, so
        // subscribers get one detached snapshot and not a live query.
        return Observable.create<List<T>> { emitter ->
            val realm = Realm.getInstance(realmConfiguration)
            try {
                realm.executeTransaction { r ->
                    val results = block.invoke(r)
                    if (!emitter.isDisposed) {
                        // This passes the outer realm rather than r; inside executeTransaction
                        // they are the same instance.
                        emitResults(emitter, realm, results)
                    }
                }
            } catch (e: Exception) {
                AppLogger.logger?.error("RealmDataSource : Error in observeTransaction: ${e.message}")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
            // Closing is safe only because emitResults has already copied everything. Managed
            // RealmResults cannot be read after this point.
            realm.close()
        }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
    }

    /**
     * Récupère tous les cinémas
     *
     * @return Liste de tous les cinémas stockés
     */
    fun findAllCinemas(): List<Cinema> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val cinemas = realm
                .where(Cinema::class.java)
                .findAll()

            // The copy must be made inside use, because managed results are invalid after the
            // instance closes.
            realm.copyFromRealm(cinemas)
        }
    }

    /**
     * Récupère tous les favoris de cinémas
     *
     * @return Liste de tous les cinémas favoris
     */
    fun findAllCinemaFavorites(): List<CinemaFavorite> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val favorites = realm
                .where(CinemaFavorite::class.java)
                .findAll()

            realm.copyFromRealm(favorites)
        }
    }

    /**
     * Récupère tous les recommended shows
     *
     * @return Liste de tous les recommended shows
     */
    fun findAllRecommendedShows(): List<RecommendedShow> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val shows = realm
                .where(RecommendedShow::class.java)
                .findAll()

            realm.copyFromRealm(shows)
        }
    }

    /**
     * Récupère tous les tags
     *
     * @return Liste de tous les tags
     */
    fun findAllTags(): List<Tag> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val tags = realm
                .where(Tag::class.java)
                .findAll()

            realm.copyFromRealm(tags)
        }
    }

    /**
     * Récupère tous les tickets
     *
     * @return Liste de tous les tickets
     */
    fun findAllTickets(): List<Ticket> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val tickets = realm
                .where(Ticket::class.java)
                .findAll()

            realm.copyFromRealm(tickets)
        }
    }

    /**
     * Récupère un cinéma par son ID
     *
     * @param id Identifiant du cinéma
     * @return Cinéma trouvét ou null
     */
    fun findCinemaById(id: String): Cinema? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Cinema::class.java)
                .equalTo("id", id)
                .findFirst()

            return@use page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Observe un cinéma par son ID
     *
     * @param cinemaId Identifiant du cinéma
     * @return Observable du cinéma trouvé
     */
    fun observeCinemaById(cinemaId: String?): Observable<Cinema> {
        // Emits only the first matching cinema. With no match it completes without a value, which
        // differs from findCinemaById returning null.
        return observeTransaction { realm ->
            realm
                .where(Cinema::class.java)
                .equalTo("id", cinemaId)
                .findAll()
        }
        .filter { results -> results.isNotEmpty() }
        .map { results -> results.first() }
    }

    /**
     * Recherche un cinéma par sa référence de favori
     *
     * @param refFavoris Référence du favori
     * @return Cinéma trouvét ou null
     */
    fun findCinemaByFavoriteRef(refFavoris: String?): Cinema? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Cinema::class.java)
                .equalTo("refFavorite", refFavoris)
                .findFirst()

            return@use page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche un cinéma par sa référence Vista
     *
     * @param refVista Référence Vista du cinéma
     * @return Cinéma trouvét ou null
     */
    fun findCinemaByVistaRef(refVista: String?): Cinema? {
        // A null reference returns straight away without opening a Realm instance.
        if (refVista == null) return null

        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Cinema::class.java)
                .equalTo("refVista", refVista)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche un cinéma par son slug
     *
     * @param slug Slug du cinéma
     * @return Cinéma trouvét ou null
     */
    fun findCinemaBySlug(slug: String): Cinema? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Cinema::class.java)
                .equalTo("slug", slug)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche un cinéma à partir d'un theaterId
     *
     * @param id Identifiant de la salle
     * @return Cinéma trouvét ou null
     */
    fun findCinemaByTheaterId(id: String): Cinema? {
        // The link query matches a cinema if any of its theaters has this id, and the first such
        // cinema is returned.
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Cinema::class.java)
                .equalTo("theaters.id", id)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Récupère les films/spectacles d'un cinéma
     *
     * @param idCinema Identifiant du cinéma
     * @return Objet CinemaShows contenant la liste des films et spectacles, ou null
     */
    fun findCinemaShowsByCinemaId(idCinema: String): CinemaShows? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(CinemaShows::class.java)
                .equalTo("idCinema", idCinema)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Récupère les cinémas à proximité
     *
     * @param maxCount Nombre maximum de cinémas à récupérer
     * @return Liste des cinémas à proximité, triéts par distance
     */
    fun findNearbyCinemas(maxCount: Int): List<Cinema> {
        // Settings are read through findSettings, which opens its own instance. With no Settings
        // stored, the result is empty and the all-cinemas fallback is not used.
        return Realm.getInstance(realmConfiguration).use { realm ->
            // Récupère les paramètres de géolocalisation
            val settings = findSettings() ?: return@use emptyList()
            val userLocation = MapConstants.franceCenter

            // Distance maximale en mètres
            val maxDistanceInMeters = (settings.maxGeolocDistance * 1000).toInt()

            // Requête Realm : cinémas dans le rayon triés par distance, sinon tous les cinémas
            val nearbyCinemas = realm
                .where(Cinema::class.java)
                .lessThan("distance", maxDistanceInMeters)
                .isNotNull("distance")
                .sort("distance")
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.take(maxCount)
                ?: realm
                        .where(Cinema::class.java)
                        .findAll()
                        .take(maxCount)

            // Copie les résultats hors de Realm
            realm.copyFromRealm(nearbyCinemas)
        }
    }


    /**
     * Recherche une classification de contenu par son ID
     *
     * @param contentRatingId Identifiant de la classification
     * @return Classification trouvét ou null
     */
    fun findContentRatingById(contentRatingId: String?): ContentRating? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(ContentRating::class.java)
                .equalTo("id", contentRatingId)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche un feeling par son feelingId
     *
     * @param feelingId Identifiant du feeling
     * @return Feeling trouvét ou null
     */
    fun findFeelingById(feelingId: String): Feeling? {
        // Any failure while opening or querying is logged and turned into null, so callers cannot
        // tell an error from a missing Feeling.
        return try {
            Realm.getInstance(realmConfiguration).use { realm ->
                val page = realm
                    .where(Feeling::class.java)
                    .equalTo("feelingId", feelingId)
                    .findFirst()

                page?.let { realm.copyFromRealm(it) }
            }
        } catch (e: Exception) {
            AppLogger.logger?.error("RealmDataSource : Erreur lors de la récupération du Feeling : ${e.message}")
            null
        }
    }

    /**
     * Observe les paramètres de l'application
     *
     * @return Observable des paramètres
     */
    fun observeSettings(): Observable<Settings> {
        // Only the first Settings row is emitted, and nothing is emitted when none exists.
        return observeTransaction { realm -> realm.where(Settings::class.java).findAll() }
            .filter { results -> results.isNotEmpty() }
            .map { results -> results.first() }
    }

    /**
     * Récupère les paramètres de l'application
     *
     * @return Paramètres ou null
     */
    fun findSettings(): Settings? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm.where(Settings::class.java).findFirst()
            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche une émission par son ID externe
     *
     * @param externalId ID externe de l'émission
     * @return Émission trouvét ou null
     */
    fun findShowByExternalId(externalId: String): Show? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Show::class.java)
                .equalTo("externalId", externalId)
                .findFirst()
            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche une émission par son ID
     *
     * @param id Identifiant de l'émission
     * @return Émission trouvét ou null
     */
    fun findShowById(id: String): Show? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Show::class.java)
                .equalTo("id", id)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Recherche une émission par son slug
     *
     * @param slug Slug de l'émission
     * @return Émission trouvét ou null
     */
    fun findShowBySlug(slug: String): Show? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val page = realm
                .where(Show::class.java)
                .equalTo("slug", slug)
                .findFirst()

            page?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Récupère les créneaux horaires d'un cinéma pour une date donnée
     *
     * @param cinema Le cinéma dont on veut les créneaux horaires
     * @param selectedDate La date sélectionnée
     * @return Liste des créneaux horaires (standard, non-Realm)
     */
    fun findShowTimesForCinema(
        cinema: Cinema,
        selectedDate: Date
    ): List<ShowTime> {
        // The list is filled inside use but built outside it, so it stays valid after the instance
        // closes.
        val allShowTimes = ArrayList<ShowTime>()
        val dateString = DateUtils.formatDate(selectedDate, "yyyy-MM-dd")

        // Runs one query per theater and appends the results in theater order. It returns an empty
        // list when the cinema has no theaters.
        Realm.getInstance(realmConfiguration).use { realm ->
            cinema.theaters.forEach { theater ->
                // Ne garde que les séances actuellement réservables
                realm
                    .where(ShowTime::class.java)
                    .equalTo("isForTechnos", false)
                    .equalTo("theater", theater.id)
                    .equalTo("dateShow", dateString)
                    .findAll()
                    .filter { Date(System.currentTimeMillis()) in it.reservabilityStart .. it.reservabilityEnd }
                    .forEach { allShowTimes.add(realm.copyFromRealm(it)) }
            }
        }

        return allShowTimes
    }

    /**
     * Récupère les créneaux horaires pour une date donnée
     *
     * @param date La date souhaitée
     * @return Liste des créneaux horaires (standard, non-Realm)
     */
    fun findShowTimesForDate(date: Date?): ArrayList<ShowTime> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            val date = DateUtils.formatDate(date, "yyyy-MM-dd")
            val nowDate = Date(System.currentTimeMillis())
            // Ne garde que les séances actuellement réservables
            val showTimesList = realm
                .copyFromRealm(
                    realm
                        .where(ShowTime::class.java)
                        .equalTo("dateShow", date)
                        .findAll()
                )
                .filter { showTime -> nowDate in showTime.reservabilityStart .. showTime.reservabilityEnd }
            ArrayList(showTimesList)
        }
    }

    /**
     * Runs the query on an instance of its own, on the I/O scheduler, and emits what it returns
     * once; the block must copy its results out of Realm.
     */
    fun <T> queryAsync(block: (Realm) -> List<T>): Observable<List<T>> {
        return Observable.fromCallable {
            Realm.getInstance(realmConfiguration).use { realm -> block(realm) }
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Observe le billet d'une commande
     *
     * Emits the first ticket of the order and completes; nothing when none is stored.
     */
    fun observeTicket(orderRef: String?): Observable<Ticket> {
        return observeTransaction { realm ->
            realm.where(Ticket::class.java)
                .equalTo("orderRef", orderRef)
                .findAll()
        }
            .filter { results -> results.isNotEmpty() }
            .map { results -> results.first() }
    }

    /**
     * Recherche une salle par sa référence Vista
     */
    fun getTheaterByRefVista(refVista: String): Theater? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where(Theater::class.java)
                .equalTo("refVista", refVista)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /** Supprime le compte utilisateur stocké */
    fun deleteUserAccount() {
        executeTransaction { realm ->
            realm.where(UserAccount::class.java).findAll().deleteAllFromRealm()
        }
    }

    /** Brings an instance of the app's Realm up to the latest committed writes. */
    fun refresh() {
        Realm.getInstance(realmConfiguration).use { realm -> realm.refresh() }
    }

    /**
     * Observe le jeton du service de comptes
     *
     * Emits the stored token once and completes; nothing when none is stored.
     */
    val salesForceToken: Observable<SalesForceToken>
        get() = observeTransaction { realm -> realm.where(SalesForceToken::class.java).findAll() }
            .filter { results -> results.isNotEmpty() }
            .map { results -> results.first() }
}
