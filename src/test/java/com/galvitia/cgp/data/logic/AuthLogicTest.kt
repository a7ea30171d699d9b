/*
 * Checks AuthLogic and CPGUserConnectionLogic under Robolectric. The first test checks that a
 * saved JWT is read back by a fresh instance and mirrored in PicassoCustom.activeToken until the
 * credentials are cleared. The second checks that a token's validity depends on its fetching date
 * or its end date. The third checks that a captcha challenge that cannot be verified ends with
 * onNoMoreChallenge.
 */
package com.galvitia.cgp.data.logic

import android.app.Activity
import com.galvitia.cgp.data.DataLayer
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.utils.PicassoCustom
import com.galvitia.cgp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AuthLogicTest {

    @Test
    fun savedTokenIsLoadedBackUntilTheCredentialsAreCleared() {
        val authLogic = DataLayer.authLogic()
        // Before any save the load gives null, which this test needs from a fresh store.
        assertNull(authLogic.loadToken())

        authLogic.saveToken(JwtToken("access-1", "refresh-1", 3600))
        // A second instance reads the same encrypted store.
        val loaded = DataLayer.authLogic().loadToken()
        assertEquals("access-1", loaded?.access_token)
        assertEquals("refresh-1", loaded?.refresh_token)
        assertEquals("access-1", PicassoCustom.activeToken)

        // Clearing also resets the image loader's token, to the empty string rather than null.
        authLogic.clearCredentials()
        assertNull(authLogic.loadToken())
        assertEquals("", PicassoCustom.activeToken)
    }

    @Test
    fun aStoredTokenIsValidOnlyForItsLifetimeFromWhenItWasFetched() {
        val logic = CPGUserConnectionLogic(
            DataLayer.schedulers, DataLayer.context, ChallengeHandler(DataLayer.schedulers),
            CPGLanguageLogic(DataLayer.schedulers), CPGPreferencesHelper(DataLayer.context, "test_prefs"), DataLayer.realm()
        )
        logic.saveAppToken(JwtToken("access-2", "refresh-2", 3600))
        // The token was just saved, so its fetching date is now and its 3600 lifetime has not run
        // out.
        assertTrue(logic.jwtIsValid(logic.getAppToken()))

        // an hour's token fetched two hours ago, and one (as the Auth0 sign-in saves it) whose end date has passed
        val hour = 3_600_000L
        assertFalse(logic.jwtIsValid(JwtToken("access-3", "refresh-3", 3600, fetchingDate = Date().time - 2 * hour)))
        assertFalse(logic.jwtIsValid(JwtToken("access-4", "refresh-4", 3600, expire = Date(Date().time - hour))))
    }

    @Test
    fun aCaptchaThatCannotBeVerifiedEndsTheChallenges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A local var captured by the listener and set from its callback.
        var ended = false
        val listener = object : ChallengeCallback {
            override fun onChallengeResult(result: String) {}
            override fun onNoMoreChallenge() { ended = true }
        }
        // this host has no Play services: the verification fails
        ChallengeHandler(DataLayer.schedulers).showChallenges(listOf(Challenge(2, siteKey = "site-key")), null, listener, false, activity, null)
        // The end of the challenges comes asynchronously, so the test polls for the flag with a
        // limit of 10 instead of asserting at once.
        assertTrue(waitUntil(10) { ended })
    }
}
