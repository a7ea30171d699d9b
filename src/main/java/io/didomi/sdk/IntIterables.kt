package io.didomi.sdk

import io.didomi.iabtcf.decoder.utils.IntIterable
import io.didomi.iabtcf.decoder.utils.IntIterator

/**
 * Convenience method to get an IntIterable from a List of Integer
 */
fun List<Int>.asIntIterable(): IntIterable {
    val list : List<Int> = this
    // A new iterator over a copy of the list for every intIterator() call
    fun newIntIterator() = object : IntIterator() {
        // The iterator runs over a copy, so remove() changes only the copy.
        private val iterator = list.toMutableList().iterator()
        override fun next() = iterator.next()
        override fun hasNext() = iterator.hasNext()
        override fun nextInt() = iterator.next()
        override fun remove() = iterator.remove()
    }
    return object : IntIterable {
        /**
         * Checks the original list, so removals made through the iterator are not seen here.
         */
        override fun contains(element: Int) = list.contains(element)

        override fun intIterator(): IntIterator {
            return newIntIterator()
        }
    }
}
