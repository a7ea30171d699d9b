/*
 * Looks up content-rating titles in the Realm data source. A missing rating, or a rating with no
 * title, yields null.
 */
package com.galvitia.cgp.data.logic


import app.data.realm.RealmDataSource

import com.galvitia.cgp.utils.rx.SchedulerProvider

open class ContentRatingLogic(
    val realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider
) : BaseLogic(schedulerProvider),
    CardClickListener {

    override fun getRatingTitle(id: String?): String? =
        realmDataSource.findContentRatingById(id)?.title

}
