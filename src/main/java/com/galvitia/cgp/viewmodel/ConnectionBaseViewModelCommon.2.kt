package com.galvitia.cgp.viewmodel

import androidx.compose.foundation.lazy.v_2
import androidx.compose.material3.adaptive.layout.v0_2
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.PatchFavoriteCinemasReponse
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.db.tunnel.NotificationMessage
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnFavoriteCinemasError
import com.galvitia.cgp.data.model.events.OnGetFavoriteCinemasEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent
import com.galvitia.cgp.data.model.events.OnGetFriendList
import com.galvitia.cgp.data.model.events.OnGetMoviesToNoteEvent
import com.galvitia.cgp.data.model.events.OnGetPrepaidListEvent
import com.galvitia.cgp.data.model.events.OnGetStatusFriend
import com.galvitia.cgp.data.model.events.OnGetTicketsListEvent
import com.galvitia.cgp.data.model.events.OnGetUserAdvantagesEvent
import com.galvitia.cgp.data.model.events.OnGetUserGoodiesEvent
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.data.repository.RepositoryMapper
import com.galvitia.cgp.utils.AppLogger
import datasource.SaveMoviesToNoteTransaction
import com.galvitia.cgp.utils.rx.RxBus as EventBus
import favorites.SaveFavoriteCinemasTransaction
import io.realm.Realm
import java.util.Calendar
import logging.LogLevel
import logging.log
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import slides.SlideLogger
import switchstate.SwitchStateResult

open class ConnectionBaseViewModelCommon : BaseCommonViewModel() {

    // True when the block was never closed for the stored account, or was closed 60 days ago or more
    private fun isBlockClosedBefore60Days(block: String): Boolean {
        // With no stored account there is no key to look up, so the block counts as not closed
        // long enough and stays hidden.
        val accountId = getRealmDataSource().findUserAccount()?.id ?: return false
        // The close time is stored per block and per account, e.g. block "rating" and account 42
        // give the key "rating_42", so each account has its own close date.
        val key = "${block}_$accountId"
        val time = (getPreferencesHelper() as PreferencesHelper).sharedPreferences.getLong(key, 0).let {
            // A stored 0 means the block was never closed for this account, so it is shown at once
            // without working out any age.
            if(it == 0L) return true
            val current = Calendar.getInstance().timeInMillis
            val diff = current - it
            (diff / 86400000).toInt()
        }
        return time >= 60

    }

    private fun removeAllFavoriteCinemas() {

        // Null refHubble values are kept in the list and skipped inside the loop.
        val list = getRealmDataSource().findAllCinemaFavorites().map { it.refHubble }

        list.forEach { items ->
            items?.let {
                (getPreferencesHelper() as PreferencesHelper).removeFavoriteCinema(it)
            }
        }

    }

    //save the notification message
    private fun saveNotificationInDatabase(message: NotificationMessage) {
        // insertOrUpdate replaces a stored message with the same primary key instead of adding a
        // second copy.
        getRealmDataSource().executeRealmTransactionAsync { it.insertOrUpdate(message) }
    }

    private fun saveReturnedFavoriteCinemasList(favoriteCinemas: List<CinemaFavorite>) {

        // Old favorites are removed first so the preferences hold exactly the returned list; an
        // empty list leaves no favorite cinema at all.
        removeAllFavoriteCinemas()

        // Entries without a refHubble are skipped in preferences but are still handed to the Realm
        // transaction below.
        favoriteCinemas.forEach { items ->
            items.refHubble?.let {
                (getPreferencesHelper() as PreferencesHelper).addFavoriteCinema(it)
            }
        }

        // The Realm instance is closed by use once the async transaction has been scheduled.
        Realm.getInstance(getRealmDataSource().realmConfiguration).use { realm ->
            realm.executeTransactionAsync(
                SaveFavoriteCinemasTransaction(favoriteCinemas),
                com.urbanairship.actions.tags.a_2(14),
                com.urbanairship.actions.tags.a_2(15)
            )
        }

    }

    companion object {
        /**
         * Must be assigned before any error handler that reads it runs; reading a lateinit
         * property earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var TAG : String

        private fun getFeelingByShowApi27(list: List<*>) {
            EventBus.publisher.onNext(OnGetFeelingShowsEvent(list))
        }

        /**
         * Runs the given handler with the value unchanged; the other two-argument helpers below
         * follow the same shape.
         */
        private fun getFeelingByShowApi28(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFeelingByShowApi29(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : getFeelingByShowApi error")
            throwable.printStackTrace()
        }

        private fun getFeelingByShowApi30(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFriends75(list: List<*>) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : getFriends : friends fetched with success")
            EventBus.publisher.onNext(OnGetFriendList(list))
        }

        private fun getFriends76(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getFriends77(throwable: Throwable) {
            val message = "getFriends : throwable " + throwable.message
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getFriends78(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getMoviesToNote31(viewModel: ConnectionBaseViewModelCommon, moviesToNote: List<*>) {
            // The list is written to Realm before the event is published; the write is async, so
            // it may not have finished when subscribers react.
            viewModel.getRealmDataSource().executeTransactionAsync(SaveMoviesToNoteTransaction(moviesToNote))
            EventBus.publisher.onNext(OnGetMoviesToNoteEvent(moviesToNote))
        }

        private fun getMoviesToNote32(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getMoviesToNote33(throwable: Throwable) {
            // An empty list is still published on failure so subscribers waiting for movies to
            // note always get a result.
            EventBus.publisher.onNext(OnGetMoviesToNoteEvent(emptyList()))
            throwable.printStackTrace()
        }

        private fun getMoviesToNote34(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private  fun getPrepaidsOfConnectedUser95(list: List<*>?) {

            EventBus.publisher.onNext(OnGetPrepaidListEvent(list))
        }

        private  fun getPrepaidsOfConnectedUser96(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private  fun getPrepaidsOfConnectedUser97(t: Throwable) {
            // Subscribers get a null list on failure, which tells an error apart from an empty
            // prepaid list.
            EventBus.publisher.onNext(OnGetPrepaidListEvent(null))
            val message = "getPrepaidsOfConnectedUser error: " + t.message
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : " + message)
            t.printStackTrace()
        }

        private fun getPrepaidsOfConnectedUser98(mapper: (Any?) -> Unit, list: Any?) {
            mapper(list)
        }

        private fun getTicketsOfConnectedUser57(list: List<*>) {
            EventBus.publisher.onNext(OnGetTicketsListEvent(list))
        }

        private fun getTicketsOfConnectedUser58(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getTicketsOfConnectedUser59(viewModel: ConnectionBaseViewModelCommon, throwable: Throwable) {
            val message = "getTicketsOfConnectedUser error " + throwable.message
            AppLogger.logger?.log(LogLevel.ERROR, "TicketViewModel : " + message)
            throwable.printStackTrace()
            // On failure the tickets already stored in Realm are published, so the list falls back
            // to the last saved state instead of staying empty.
            EventBus.publisher.onNext(OnGetTicketsListEvent(viewModel.getRealmDataSource().findAllTickets()))
        }

        private fun getTicketsOfConnectedUser60(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserAdvantage71(list: List<*>) {
            EventBus.publisher.onNext(OnGetUserAdvantagesEvent(list))
        }

        private fun getUserAdvantage72(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserAdvantage73(throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, TAG + " : getUserAdvantages error")
            throwable.printStackTrace()
        }

        private fun getUserAdvantage74(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserGoodies67(list: List<*>) {
            EventBus.publisher.onNext(OnGetUserGoodiesEvent(list))
            // The count is logged after publishing, so a zero here means an empty list was still
            // sent.
            val message = "getUserGoodies goodies " + list.size
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun getUserGoodies68(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun getUserGoodies69(throwable: Throwable) {
            // Message and cause are logged on separate lines because either may be null.
            SlideLogger.log("ConnectionBaseViewModelCommon", "getUserGoodies error " + throwable.message)
            SlideLogger.log("ConnectionBaseViewModelCommon", "getUserGoodies error " + throwable.cause)
            throwable.printStackTrace()
        }

        private fun getUserGoodies70(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        fun onAllFeelingsResult(viewModel: ConnectionBaseViewModelCommon, list: List<*>) {
            getAllFeelingsApi39(viewModel, list)
        }

        fun onFeelingByShowResult(list: List<*>) {
            getFeelingByShowApi27(list)
        }

        fun invokeMoviesToNoteErrorHandler(mapper: RepositoryMapper, value: Any?) {
            getMoviesToNote34(mapper, value)
        }

        public fun onUserGoods(mapper: ConnectionResultMapper, result: Any?) {
            getUserGoodies70(mapper, result)
        }

        private fun ignoreMovieToNote35(response: String) {
        }

        private fun ignoreMovieToNote36(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun ignoreMovieToNote37(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun ignoreMovieToNote38(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        fun onUserGoodiesResult(list: List<*>) {
            getUserGoodies67(list)
        }

        fun onFriendsError(throwable: Throwable) {
            getFriends77(throwable)
        }

        fun invokeDeleteFavoriteCinemasHandler(delegate: PatchFavoriteFunction, value: Any?) {
            deleteFavoriteCinemas24(delegate, value)
        }

        fun onFriendsResult(list: List<*>) {
            getFriends75(list)
        }

        /**
         * The arguments are passed on in the reverse order to match the target's parameters.
         */
        fun onUpdateFeelingShowNotNullError(throwable: Throwable, notNull: Boolean) {
            updateFeelingShowNotNull51(notNull, throwable)
        }

        fun invokeCardOffersInterHandler(mapper: ConnectionResultMapper, value: Any?) {
            getCardOffersInter92(mapper, value)
        }

        fun invokeMoviesToNoteSuccessHandler(delegate: ConnectionBaseDispatchFunction, value: Any?) {
            getMoviesToNote32(delegate, value)
        }

        fun invokeAccountConnectedUserHandler(mapper: RepositoryMapper, value: Any?) {
            getAccountConnectedUser54(mapper, value)
        }

        fun onAccountConnectedUserResult(account: UserAccount) {
            getAccountConnectedUser53(account)
        }

        fun invokeCardsOfConnectedUserHandler(mapper: ConnectionResultMapper, value: Any?) {
            getCardsOfConnectedUser88(mapper, value)
        }

        fun onAcceptFriendEvent(delegate: RepositoryMapper, data: Any?) {
            acceptFriend82(delegate, data)
        }

        fun invokeCinemasListBySwitchStateHandler(delegate: ConnectionBaseDispatchFunction, value: Any?): SwitchStateResult {
            return getCinemasListBySwitchStateAsync4(delegate, value)
        }

        private fun openWebViewTunnel63(counter: Int, inWebviewStoreRating: Boolean?, url: String) {
            EventBus.publisher.onNext(OnOpenWebViewEvent(url, counter, inWebviewStoreRating))
        }

        private fun openWebViewTunnel64(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun openWebViewTunnel65(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun openWebViewTunnel66(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        public  fun onPrepaidsError(throwable: Throwable) {
            getPrepaidsOfConnectedUser97(throwable)
        }

        fun onAcceptFriend(delegate: RepositoryMapper, data: Any?) {

            acceptFriend80(delegate, data)
        }

        private fun patchFavoriteCinema19(messageId: Int, viewModel: ConnectionBaseViewModelCommon, refHubble: String, fResult:PatchFavoriteCinemasReponse) {

            // The response must hold at least one cinema, since first() throws on an empty list.
            val cinema = fResult.cinemas.first()

            // Only an explicit success == false is treated as a failure; a null success, or a null
            // first cinema, goes down the success path.
            if (cinema != null && cinema.success == false) {
                // A null error list gives an empty message; an empty, non-null list throws in
                // first().
                val errors = cinema.errors?.first() ?: ""
                EventBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", errors))
            } else {
                // Favorites are reloaded and the cinema is recorded in preferences before the
                // "add" event, so subscribers reading preferences already see it.
                viewModel.getFavoriteCinemas()
                (viewModel.getPreferencesHelper() as PreferencesHelper).addFavoriteCinema(refHubble)
                EventBus.publisher.onNext(OnGetFavoriteCinemasEvent(messageId, "add"))
            }
        }

        private fun patchFavoriteCinema20(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }

        private fun patchFavoriteCinema21(messageId: Int, throwable: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, "favoriteCinema : patchFavoriteCinema throwed error")
            // A thrown error publishes the same "add" error event as a rejected response, with an
            // empty message, so subscribers handle both failures in one place.
            EventBus.publisher.onNext(OnFavoriteCinemasError(messageId, "add", ""))
            throwable.printStackTrace()
        }

        private fun patchFavoriteCinema22(mapper: (Any?) -> Unit, fResult: Any?) {
            mapper(fResult)
        }

        fun onDeleteFavoriteCinemasResult(source: v_2, handler: Any?) {
             deleteFavoriteCinemas26(source, handler)
        }

        fun invokeIgnoreMovieToNoteSuccessHandler(mapper: ConnectionResultMapper, value: Any?) {
            ignoreMovieToNote36(mapper, value)
        }

        fun invokeFavoriteCinemasHandler(delegate: ConnectionBaseDispatchFunction, value: Any?) {
            getFavoriteCinemas11(delegate, value)
        }

        fun invokeUpdateFeelingShowNotNullErrorHandler(source: v0_2, value: Any?) {
            updateFeelingShowNotNull52(source, value)
        }

        private fun refuseFriend83(data: RequestFriendResponse) {
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : refuseFriend : decline_success")
            // Subscribers tell the outcome apart by these exact strings, "decline_success" here
            // and "decline_fail" on error.
            EventBus.publisher.onNext(OnGetStatusFriend("decline_success"))

        }

        private fun refuseFriend84(connectionFunction: (Any?) -> Unit, result: Any?) {
            connectionFunction(result)
        }

        private fun refuseFriend85(throwable: Throwable) {
            EventBus.publisher.onNext(OnGetStatusFriend("decline_fail"))
            val message = "refuseFriend : throwable " + android.support.v4.media.session.b_2.D(throwable)
            AppLogger.logger?.log(LogLevel.INFO, "ConnectionBaseViewModelCommon : " + message)
        }

        private fun refuseFriend86(delegate: (Any?) -> Unit, data: Any?) {
            delegate(data)
        }

        fun onFavoriteCinemasError(throwable: Throwable) {
            getFavoriteCinemas12(throwable)
        }

        fun switchStateCinemasList(viewModel: ConnectionBaseViewModelCommon, favorite: CinemaFavorite): SwitchStateResult {

            return getCinemasListBySwitchStateAsync3(viewModel, favorite)
        }

    }

}
