package realm

import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.CurrentFilm
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FriendRequest
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.HomeFeaturing
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.RecommendedShow
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import io.realm.Realm

/*
 * The deletions of a sign-out: each removes every row of its kind from Realm.
 */

/** The user's favourite cinemas. */
class DeleteCinemaFavoriteTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(CinemaFavorite::class.java)
}

/** What the app holds of the user: account, tickets, cards, prepaids, ratings, friends, offers. */
class DeleteAllFilmAppTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        realm.delete(UserAccount::class.java)
        realm.delete(Ticket::class.java)
        realm.delete(Card::class.java)
        realm.delete(Prepaid::class.java)
        realm.delete(FeelingParam::class.java)
        realm.delete(MovieToNote::class.java)
        realm.delete(FriendRequest::class.java)
        realm.delete(RecommendedShow::class.java)
        realm.delete(Goodies::class.java)
        realm.delete(Advantage::class.java)
    }
}

/** The user's past searches. */
class DeleteAllResearchTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(HistorySearch::class.java)
}

/** The news. */
class DeleteAllEventsTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(News::class.java)
}

/** The genres. */
class DeleteGenresTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(Categorie::class.java)
}

/** The shows. */
class DeleteAllMoviesTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(Show::class.java)
}

/** The films of the moment. */
class DeleteLatestMoviesTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(CurrentFilm::class.java)
}

/** The featured groups of shows. */
class DeleteAllMovieGroupsTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(HomeFeaturing::class.java)
}

/** The highlighted shows. */
class DeleteAllEventGroupsTransaction : (Realm) -> Unit {
    override fun invoke(realm: Realm) = realm.delete(Highlighted::class.java)
}
