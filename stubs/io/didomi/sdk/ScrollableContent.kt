// Stand-in for io.didomi.sdk.ScrollableContent (vendor SDK, not served by any registry): a TV
// preferences screen whose content takes the focus (and scrolls to where it was) when it becomes
// the top screen again.
package io.didomi.sdk

internal interface ScrollableContent {
    fun focusContent()
}
