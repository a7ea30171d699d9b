package com.galvitia.cgp.data.logic

import android.content.Context
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.DeleteCinemaFavoriteResponse
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingParam
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.FriendRequestResponse
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.PatchFavoriteCinemasReponse
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import org.json.JSONObject

/**
 * What the signed-in screens ask of the account API (BaseConnectionLogicImpl): feelings about
 * shows, cards, favourite cinemas, friends, shows to rate and the account itself.
 */
interface BaseConnectionLogic : CommonLogic {
    val apiHelper: ApiHelper

    val schedulerProvider: SchedulerProvider

    fun getAllFeelingsApi(isRemoteSubtitle: Boolean, language: String?): Observable<List<Feeling>>

    /** The feeling of the user about show [movieId], as a change to store. */
    fun getFeelingByShowApi(cinemaId: String?, movieId: String?, category: String?): Observable<FeelingParam>

    fun setFeelingShowApi(feelingService: String?, profilId: String?, feeling: Feeling): Observable<FeelingParamResponse>

    /** The cards of the user; only the active ones when [onlyActive]. */
    fun getCardOffersInter(idCompany: String?, contractNumber: String?, onlyActive: Boolean): Observable<List<Card>>

    fun getFavoriteCinemasLogic(skip: Int): Observable<List<CinemaFavorite>>

    fun patchFavoriteCinemasLogic(cinemaKey: String, skip: Int): Observable<PatchFavoriteCinemasReponse>

    fun deleteFavoriteCinemasLogic(cinemaId: String, skip: Int): Observable<DeleteCinemaFavoriteResponse>

    fun getConnectedUserAccount(context: Context): Observable<UserAccount>

    /** Fetches the tags of the catalogue and stores them. */
    fun getAndSaveTags(context: Context)

    /** Whether the account is under a legal block that prevents deleting it. */
    fun blockLegalDeletion(context: Context): Observable<Boolean>

    fun getFriends(): Observable<List<FriendRequestResponse>>

    fun getMoviesToNote(viewModel: Any): Observable<List<MovieToNote>>

    fun ignoreMovieToNote(viewModel: Any, movieId: String): Observable<JSONObject>
}
