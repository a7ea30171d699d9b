/*
 * Builds a login request from the user's login, password and optional challenge, logs a copy of it
 * at debug level, and hands the request with the activity and fragment manager to
 * userConnectionLogic.loginInter. Every constructor dependency except userConnectionLogic goes to
 * ConnectionBaseViewModelCommon, and this class keeps userConnectionLogic as its own private
 * field.
 */
package com.galvitia.cgp.viewmodel

import android.app.Activity

import androidx.fragment.app.FragmentManager

import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider

import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.UserConnectionLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.AppLogger

import com.google.gson.Gson

class ConnectionInterViewModel (schedulerProvider: SchedulerProvider,
    realmDataSource: RealmDataSource, preferencesHelper: PreferencesHelper, baseConnectionLogic : BaseConnectionLogic,ticketLogic: TicketLogic, accountLogic: AccountLogic, marquageEventLogic: MarquageEventLogic, dataRepository: DataRepository,languageLogic: LanguageLogic,private val userConnectionLogic: UserConnectionLogic) : ConnectionBaseViewModelCommon(schedulerProvider,realmDataSource,preferencesHelper,baseConnectionLogic,ticketLogic,accountLogic,marquageEventLogic, dataRepository,languageLogic){


    /**
     * Logs the request without its password, then hands it to the login flow of userConnectionLogic.
     */
    fun launchLoginProcess(login: String, password: String, challenge: String?, activity: Activity, supportFragmentManager: FragmentManager) {
        // This object keeps the password and is the one passed to loginInter; only its JSON copy
        // is trimmed for logging.
        val crCovid = ConnectionRequest( login = login, password = password, challenge = challenge)
        // the password is left out of the logged request
        val requestJson = Gson().toJsonTree(crCovid)
        // The guard keeps remove from being called on a JSON element that is not an object.
        if (requestJson.isJsonObject) {
            // Removing the key edits only the JSON tree, so crCovid itself still carries the
            // password into the login call.
            requestJson.asJsonObject.remove("password")
        }
        val message =
            ">>>>>>>>>>>>>>>>>>>>>>> ConnectionInterViewModel  $requestJson"
        // The logger is nullable, so when it is unset nothing is logged, but the login call below
        // still runs.
        AppLogger.logger?.debug("CPGChallengeLogic : $message")
        userConnectionLogic.loginInter(crCovid, activity,supportFragmentManager)

    }

}
