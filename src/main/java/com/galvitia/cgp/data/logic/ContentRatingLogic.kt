package com.galvitia.cgp.data.logic

import androidx.credentials.h_2

import app.data.realm.RealmDataSource

import com.galvitia.cgp.utils.rx.SchedulerProvider

open class ContentRatingLogic(
    val realmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider
) : h_2(schedulerProvider),
    CardClickListener {

    /**
     * Returns null when no content rating is found for id.
     */
    override fun getRatingTitle(id: String?): String? =
        realmDataSource.findContentRatingById(id)?.title

}
