package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Goodies
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class UserBenefitsTest {
    private val now = Date(1_700_000_000_000)

    @Test
    fun availableGoodiesAreTheUnexpiredOnesAndThoseWithoutExpiration() {
        val goodies = listOf(
            Goodies(id = "expired", expirationDate = Date(now.time - 1)),
            Goodies(id = "open", expirationDate = null),
            Goodies(id = "later", expirationDate = Date(now.time + 86_400_000)),
            Goodies(id = "now", expirationDate = now)
        )

        assertEquals(listOf("open", "later"), UserBenefits.available(goodies, now).map { it.id })
    }
}
