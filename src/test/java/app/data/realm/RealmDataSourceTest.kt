/*
 * Drives RealmDataSource through its own executeTransaction and reads back through its find
 * methods, so each test writes rows and then checks which of them the queries return. Every test
 * shares one data source, and the @After step deletes the store behind its configuration, so rows
 * from one test never reach the next. The show-time helper fixes the film, theater and day string,
 * leaving only the reference, the day and the booking window to vary.
 */
package app.data.realm

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.utils.DateUtils
import io.realm.Realm
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The app's Realm queries, run by RealmDataSource on the in-memory stand-in of Realm. */
@RunWith(RobolectricTestRunner::class)
class RealmDataSourceTest {
    private val dataSource = RealmDataSource(RealmInstanceHandler())
    /**
     * One hour in milliseconds; tomorrow and every booking window are built as multiples of it
     * around the current time.
     */
    private val hour = 3_600_000L

    @After
    fun dropStore() {
        // Removes the whole store named by the data source's configuration, so the next test
        // starts empty.
        Realm.deleteRealm(dataSource.realmConfiguration)
    }

    /**
     * dateShow is the yyyy-MM-dd string of day, which a per-day query can match;
     * reservabilityStart and reservabilityEnd bound the time during which the show can be booked.
     */
    private fun showTime(refCmd: String, day: Date, start: Long, end: Long) = ShowTime(
        refCmd = refCmd, idShow = "film", show = "film", theater = "t1",
        dateShow = DateUtils.formatDate(day, "yyyy-MM-dd"), time = day,
        reservabilityStart = Date(start), reservabilityEnd = Date(end)
    )

    @Test
    fun showTimesOfADayAreTheBookableOnesOfThatDay() {
        // Real time is used so the windows sit around the moment the queries run; an hour either
        // side of now gives the open row ample margin.
        val now = System.currentTimeMillis()
        val today = Date(now)
        val tomorrow = Date(now + 24 * hour)
        // The four rows share the film and each differs in one way: open now, window already
        // closed, window not yet open, or on the next day. Only the first meets every condition.
        dataSource.executeTransaction { realm ->
            realm.insertOrUpdate(listOf(
                showTime("open", today, now - hour, now + hour),
                showTime("closed", today, now - 2 * hour, now - hour),
                showTime("notYet", today, now + hour, now + 2 * hour),
                showTime("otherDay", tomorrow, now - hour, now + hour)
            ))
        }

        // Both the date query and the film-and-date query must drop the closed, not-yet-open and
        // next-day rows; an unknown film id gives an empty list, which map can take directly.
        assertEquals(listOf("open"), dataSource.findShowTimesForDate(today).map { it.refCmd })
        assertEquals(listOf("open"), dataSource.findShowTimesForFilmAndDate("film", today).map { it.refCmd })
        assertEquals(emptyList<String>(), dataSource.findShowTimesForFilmAndDate("other", today).map { it.refCmd })
    }

    @Test
    fun nearbyCinemasAreTheClosestInRangeElseAnyUpToTheCount() {
        // The settings row carries the distance limit; the cinema named unknown has no distance
        // set.
        dataSource.executeTransaction { realm ->
            realm.insertOrUpdate(Settings(maxGeolocDistance = 10.0))
            realm.insertOrUpdate(listOf(
                Cinema(id = "far", name = "Far", distance = 25_000),
                Cinema(id = "mid", name = "Mid", distance = 8_000),
                Cinema(id = "near", name = "Near", distance = 1_500),
                Cinema(id = "unknown", name = "Unknown")
            ))
        }
        // With the limit of 10.0, the expected lists keep 1 500 and 8 000 nearest first and leave
        // out 25 000 and the cinema without a distance; a count of 1 cuts the list to the nearest.
        assertEquals(listOf("near", "mid"), dataSource.findNearbyCinemas(5).map { it.id })
        assertEquals(listOf("near"), dataSource.findNearbyCinemas(1).map { it.id })

        // Moving every cinema to 50 000 leaves none within the limit.
        dataSource.executeTransaction { realm ->
            realm.where(Cinema::class.java).findAll().forEach { it.distance = 50_000 }
        }
        // With none in range, the query still returns cinemas, as many as the count asks for.
        assertEquals(2, dataSource.findNearbyCinemas(2).size)
    }

    @Test
    fun aCinemaIsFoundByTheIdOfOneOfItsTheaters() {
        // c1 owns a main theater and an annex, and c2 owns another main theater, so the lookup
        // must match the theater id rather than any main flag.
        dataSource.executeTransaction { realm ->
            realm.insertOrUpdate(Cinema(id = "c1", theaters = RealmList(Theater(id = "main", isMain = true), Theater(id = "annex"))))
            realm.insertOrUpdate(Cinema(id = "c2", theaters = RealmList(Theater(id = "other", isMain = true))))
        }
        // A non-main theater id still leads to its owning cinema; an unknown id gives null.
        assertEquals("c1", dataSource.findCinemaByTheaterId("annex")?.id)
        assertEquals("main", dataSource.findMainTheater("c1")?.id)
        assertNull(dataSource.findCinemaByTheaterId("none"))
    }

    @Test
    fun deletionsInAFailedTransactionAreUndone() {
        // Two tickets are committed first, so the failing transaction has rows to delete.
        dataSource.executeTransaction { realm -> realm.insertOrUpdate(listOf(Ticket(ticketId = "a"), Ticket(ticketId = "b"))) }

        val failure = runCatching {
            // Deletes every ticket and then throws inside the same transaction; the exception must
            // come out of executeTransaction, and the deletion must not be kept.
            dataSource.executeTransaction { realm ->
                realm.where(Ticket::class.java).findAll().deleteAllFromRealm()
                throw IllegalStateException("write failed")
            }
        }
        assertTrue(failure.isFailure)
        // Compared as a set, so the order findAllTickets returns does not matter here.
        assertEquals(setOf("a", "b"), dataSource.findAllTickets().map { it.ticketId }.toSet())

        // A transaction that completes does remove the matching row, leaving only b.
        dataSource.executeTransaction { realm -> realm.where(Ticket::class.java).equalTo("ticketId", "a").findAll().deleteAllFromRealm() }
        assertEquals(listOf("b"), dataSource.findAllTickets().map { it.ticketId })
    }
}
