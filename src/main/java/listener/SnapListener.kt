package listener

/**
 * Told the position of the item that a snapping list came to rest on.
 */
interface SnapListener {
    fun onSnapped(position: Int)
}
