package net.cytenix.Pathe2.data.entity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

/**
 * Transactions of an order overview as the API sends them, picked by their state.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionOverviewResultTest {

    @Test
    fun bookedTransactionsAreFoundByTheStateTheApiSends() {
        // the zone data the line's application loads at start
        AndroidThreeTen.init(ApplicationProvider.getApplicationContext<Context>())
        val result = Gson().fromJson("""{"entries":[{"id":1,"state":"Completed"},{"id":2,"state":"Cancelled"}]}""",
            TransactionOverviewResult::class.java)

        val booked = result.getTransactionsWithState(TransactionOverview.Status.BOOKED)
        assertEquals(listOf(BigInteger.ONE), booked.map { it.transactionId })
    }
}
