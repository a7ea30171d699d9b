package net.cytenix.Pathe2.home.components

/**
 * What the stickers row asks its screen to do.
 */
interface StickersCallbacks {

    fun onOpenRequested(stickersComponent: StickersComponent)

    fun onCloseRequested(stickersComponent: StickersComponent)
}
