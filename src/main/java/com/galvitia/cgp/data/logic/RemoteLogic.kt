package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.Preferences
import com.galvitia.cgp.data.model.PreferencesResponse
import com.galvitia.cgp.data.model.db.tunnel.Item
import com.galvitia.cgp.data.remote.ApiHelperInter
import com.galvitia.cgp.utils.rx.SchedulerProvider
import app.data.realm.RealmDataSource
import io.realm.RealmList

/**
 * Holds the API helper of the account service (preferences, newsletters) and the Realm source.
 */
class RemoteLogic(
    private val mApiHelperInter: ApiHelperInter,
    private val mRealmDataSource: RealmDataSource,
    schedulerProvider: SchedulerProvider
) : BaseLogic(schedulerProvider), DataLogicInter {

    val dataManager: ApiHelperInter
        get() = mApiHelperInter

    /** Keeps the preference lists the account service sent in Realm, in place of the old ones. */
    fun savePreferences(response: PreferencesResponse): Preferences {
        val preferences = Preferences(
            RealmList<Item>().apply { response.cities?.let { addAll(it) } },
            RealmList<Item>().apply { response.newsletters?.let { addAll(it) } },
            response.sendNewsletter ?: true
        )
        mRealmDataSource.executeTransaction { realm ->
            realm.delete(Preferences::class.java)
            realm.insertOrUpdate(preferences)
        }
        return preferences
    }
}
