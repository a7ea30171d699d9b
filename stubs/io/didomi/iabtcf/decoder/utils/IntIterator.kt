// Stand-in for io.didomi.iabtcf.decoder.utils.IntIterator, the IAB TCF library's iterator over ids
// (vendor library, not served by any registry).
package io.didomi.iabtcf.decoder.utils

abstract class IntIterator : MutableIterator<Int> {
    abstract fun nextInt(): Int
}
