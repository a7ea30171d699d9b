package net.cytenix.Pathe2.detail

/**
 * How a detail screen lays out its bar: NONE draws the content under a see-through bar with a
 * white back button, SINGLE shows the plain orange bar.
 */
enum class DetailLayoutMode {
    NONE,
    SINGLE
}
