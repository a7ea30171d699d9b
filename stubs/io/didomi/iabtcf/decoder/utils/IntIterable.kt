// Stand-in for io.didomi.iabtcf.decoder.utils.IntIterable, the IAB TCF library's set of ids (purposes,
// vendors) (vendor library, not served by any registry).
package io.didomi.iabtcf.decoder.utils

interface IntIterable {
    fun contains(element: Int): Boolean

    fun intIterator(): IntIterator

    /** The ids, in iteration order. */
    fun toList(): List<Int> {
        val iterator = intIterator()
        val ids = mutableListOf<Int>()
        while (iterator.hasNext()) ids.add(iterator.nextInt())
        return ids
    }
}
