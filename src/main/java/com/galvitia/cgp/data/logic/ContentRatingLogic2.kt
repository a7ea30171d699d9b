/*
 * Looks up a content rating's title in the local Realm store, building on the shared rating logic
 * and connection behaviour.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider

abstract class ContentRatingLogic2(
    schedulerProvider: SchedulerProvider,
    realmDataSource: RealmDataSource,
    val mApiHelper: ApiHelper,
    val dataRepository: DataRepository,
) : ContentRatingLogic(realmDataSource, schedulerProvider), BaseConnectionLogic {

    /**
     * This is final, so subclasses keep this lookup. When no rating is found, the safe call
     * returns null instead of throwing.
     */
    final override fun getRatingTitle(ratingId: String?): String? {
        val rating = realmDataSource.findContentRatingById(ratingId)
        return rating?.title
    }
}
