package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.DataLayer
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.utils.PicassoCustom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthLogicTest {

    @Test
    fun savedTokenIsLoadedBackUntilTheCredentialsAreCleared() {
        val authLogic = DataLayer.authLogic()
        assertNull(authLogic.loadToken())

        authLogic.saveToken(JwtToken("access-1", "refresh-1", 3600))
        // A second instance reads the same encrypted store.
        val loaded = DataLayer.authLogic().loadToken()
        assertEquals("access-1", loaded?.access_token)
        assertEquals("refresh-1", loaded?.refresh_token)
        assertEquals("access-1", PicassoCustom.activeToken)

        authLogic.clearCredentials()
        assertNull(authLogic.loadToken())
        assertEquals("", PicassoCustom.activeToken)
    }
}
