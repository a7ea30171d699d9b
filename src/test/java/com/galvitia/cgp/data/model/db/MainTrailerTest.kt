/*
 * Checks getMainTrailer: it gives null with no trailers, the first trailer's stream URL and title
 * when none is marked main, and the isMain trailer once one exists, even when it is not first.
 */
package com.galvitia.cgp.data.model.db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The trailer that the films list's trailer button plays. */
class MainTrailerTest {
    @Test
    fun theMainTrailerWinsElseTheFirstAndNoneWithoutTrailers() {
        val show = Show()
        assertNull(getMainTrailer(show))
        show.trailers.add(Trailer(id = "a", title = "Teaser", streamUrl = "https://video.example/a"))
        assertEquals(Pair("https://video.example/a", "Teaser"), getMainTrailer(show))
        show.trailers.add(Trailer(id = "b", title = "Trailer", isMain = true, streamUrl = "https://video.example/b"))
        assertEquals(Pair("https://video.example/b", "Trailer"), getMainTrailer(show))
    }
}
