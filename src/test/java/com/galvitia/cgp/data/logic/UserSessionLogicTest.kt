/*
 * Checks that UserSessionLogic.logout in USER mode clears the saved token, the favourite cinema
 * id, the stored CinemaFavorite rows and both filter indexes, and that it posts one OnLogout on
 * RxBus. The token, the preferences and the session share one CPGPreferencesHelper, so they all
 * read the same store.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.DataLayer
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.model.db.CinemaFavorite
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.utils.rx.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionLogicTest {

    @Test
    fun logoutForgetsTheUsersTokenFavouritesAndFiltersThenTellsTheScreens() {
        val preferences = CPGPreferencesHelper(DataLayer.context, "test_prefs")
        DataLayer.authLogic(preferences).saveToken(JwtToken("access-9", "refresh-9", 3600))
        preferences.saveIDFavoriteCinema("h42")
        preferences.saveIndexFilterEmotion(3)
        preferences.saveIndexFilterIntention(2)
        val realm = DataLayer.realm()
        realm.executeTransaction { store -> store.copyToRealmOrUpdate(CinemaFavorite("c42", "Tuschinski", "h42")) }
        // Subscribed before logout so the event is recorded; the publisher may carry other events
        // too, hence the count of OnLogout only.
        val events = RxBus.publisher.test()

        DataLayer.userSession(preferences).logout(LogoutMode.USER)

        assertNull(DataLayer.authLogic(preferences).loadToken())
        assertEquals("", preferences.getIDFavoriteCinema("h42"))
        assertTrue(realm.findAllCinemaFavorites().isEmpty())
        assertEquals(0, preferences.getIndexFilterEmotion())
        assertEquals(0, preferences.getIndexFilterIntention())
        assertEquals(1, events.values().count { it is OnLogout })
    }
}
