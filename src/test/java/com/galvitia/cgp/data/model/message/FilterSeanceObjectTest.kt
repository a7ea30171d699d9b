/*
 * Tests FilterSeanceObject's filter count, the chips from getMergedFilters, and removeFilter, on
 * one filter holding a sort choice, two periods, a version and two tags.
 */
package com.galvitia.cgp.data.model.message

import org.junit.Assert.assertEquals
import org.junit.Test

/** The screenings filter: what it counts, the chips it shows, and what removing a chip clears. */
class FilterSeanceObjectTest {
    private val labels = listOf("2h", "morning", "afternoon", "evening")

    private fun tag(key: String) = TagSerializable().apply { tag = key; title = key.uppercase() }

    @Test
    fun chipsFollowTheChosenCriteriaAndRemovingOneClearsIt() {
        val filter = FilterSeanceObject().apply {
            sortByTime = true
            timeAfterNoon = true
            timeEvening = true
            listVersion = arrayListOf("vo")
            listTag = arrayListOf(tag("imax"))
            listGenreTag = arrayListOf(tag("drama"))
        }
        // The sort choice gives neither a count nor a chip: two periods, one version and two tags
        // make 5.
        assertEquals(5, filter.nbFilter)
        val chips = filter.getMergedFilters(labels[0], labels[1], labels[2], labels[3])
        // The version "vo" shows as "VO", and tag chips show their titles.
        assertEquals(listOf("afternoon", "evening", "VO", "IMAX", "DRAMA"), chips.map { it.label })

        filter.removeFilter(chips[1], labels)
        filter.removeFilter(chips[3], labels)
        assertEquals(false, filter.timeEvening)
        assertEquals(true, filter.timeAfterNoon)
        assertEquals(0, filter.listTag.size)
        // Removing the evening chip and the "IMAX" tag chip takes 5 down to 3.
        assertEquals(3, filter.nbFilter)
    }
}
