package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.mapToAdvantageList
import com.galvitia.cgp.data.model.db.mapToGoodiesList
import com.galvitia.cgp.data.remote.ApiClientEndPointsCommon
import com.galvitia.cgp.data.remote.UserAdvantageTypeToken1
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.remote.UserGoodiesTypeToken1
import com.galvitia.cgp.utils.AppLogger.Companion.logger
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import io.reactivex.Observable
import java.util.Date

/**
 * The goodies and the advantages of the signed-in user, as the account screen lists them
 * (AccountLogic.getUserGoodies / getUserAdvantage). Both come from the customer host
 * (ApiClientEndPointsCommon), in the app language, with the user's token.
 */
class UserBenefits(
    private val apiHelper: UserApiHelper,
    private val schedulerProvider: SchedulerProvider,
    private val clock: () -> Date = { Date() }
) {

    /**
     * The user's goodies. With [onlyAvailable] the expired ones are left out (a goodie without an
     * expiration date never expires). A non-blank [phoneNumber] is sent as the `phone` query
     * parameter, for the goodies tied to the user's current phone line.
     */
    fun goodies(onlyAvailable: Boolean, phoneNumber: String?): Observable<List<Goodies>> {
        var url = ApiClientEndPointsCommon.getUserGoodies()
        if (!phoneNumber.isNullOrBlank()) {
            url += (if ('?' in url) "&" else "?") + "phone=" + java.net.URLEncoder.encode(phoneNumber.trim(), "UTF-8")
        }
        return apiHelper.getList(url, UserGoodiesTypeToken1())
            .map { responses -> responses.mapToGoodiesList() }
            .map { goodies -> if (onlyAvailable) available(goodies, clock()) else goodies }
            .doOnNext { goodies -> logger?.debug("UserBenefits : ${goodies.size} goodies") }
            .performOnBackOutOnMain(schedulerProvider)
    }

    /** The user's advantages, in the order the backend sends them. */
    fun advantages(): Observable<List<Advantage>> =
        apiHelper.getList(ApiClientEndPointsCommon.getUserAdvantages(), UserAdvantageTypeToken1())
            .map { responses -> responses.mapToAdvantageList() }
            .doOnNext { advantages -> logger?.debug("UserBenefits : ${advantages.size} advantages") }
            .performOnBackOutOnMain(schedulerProvider)

    companion object {
        /** The goodies that have not expired at [now]. */
        fun available(goodies: List<Goodies>, now: Date): List<Goodies> =
            goodies.filter { goodie -> goodie.expirationDate?.after(now) ?: true }
    }
}
