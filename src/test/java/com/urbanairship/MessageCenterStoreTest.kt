/*
 * Runs the message center's DAO dispatchers against a bare connection. Kind 3 of
 * MessageDaoCallback runs first, then MessageDao_Impl.N stores three messages. MessageDaoQuery
 * applies the read, deleted and delete marks, and the other callback kinds list the rows. JUnit
 * makes a new instance per test, so each test gets its own connection object.
 */
package com.urbanairship

import com.urbanairship.messagecenter.MessageComparator
import com.urbanairship.messagecenter.MessageDaoCallback
import com.urbanairship.messagecenter.MessageDaoQuery
import com.urbanairship.messagecenter.MessageDao_Impl
import com.urbanairship.messagecenter.MessageEntity
import com.urbanairship.messagecenter.Message
import database.DatabaseConnection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The message center's statement bodies, run through the tree's dispatchers on the stored messages. */
class MessageCenterStoreTest {
    private val connection = object : DatabaseConnection {}

    @Before
    fun storeMessages() {
        MessageDaoCallback(3).invoke(connection)
        for ((id, sent) in listOf("a" to 10L, "b" to 30L, "c" to 20L)) {
            MessageDao_Impl.N(null, MessageEntity(id, "title $id", sent), connection)
        }
    }

    private fun ids(rows: Any?) = (rows as List<*>).map { (it as MessageEntity).messageId }

    @Test
    fun readAndDeletedMarksAreListedForSync() {
        // "missing" has no row, so marking a, c and missing as read reports 2 changed rows.
        assertEquals(2, MessageDaoQuery("mark read", 0, setOf("a", "c", "missing")).invoke(connection))
        assertEquals(1, MessageDaoQuery("mark deleted", 1, setOf("b")).invoke(connection))
        assertEquals(listOf("a", "c"), ids(MessageDaoCallback(1).invoke(connection)))
        assertEquals(listOf("b"), ids(MessageDaoCallback(2).invoke(connection)))
        // Kind 0 leaves out b, now marked deleted. Kind 1 lists a and c as read, and kind 2 lists
        // b.
        assertEquals(listOf("a", "c"), ids(MessageDaoCallback(0).invoke(connection)))
        assertEquals(1, MessageDaoQuery("delete", 3, setOf("a")).invoke(connection))
        assertEquals(listOf("c"), ids(MessageDaoCallback(0).invoke(connection)))
    }

    @Test
    fun inboxListsNewestFirst() {
        // On the fresh store kind 0 gives a, b, c in storing order, so the zip pairs each id with
        // its sent value: 10, 30, 20.
        val messages = ids(MessageDaoCallback(0).invoke(connection)).zip(listOf(10L, 30L, 20L))
            .map { (id, sent) -> Message(id, id, sent, false, false) }
            .plus(Message("0", "same date as b", 30L, false, false))
        // Newest first: "0" and b share 30, and "0" comes before b; then c at 20, then a at 10.
        assertEquals(listOf("0", "b", "c", "a"), messages.sortedWith(MessageComparator()).map { it.id })
    }
}
