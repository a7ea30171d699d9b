/*
 * Callback contract for being told that a player was paused.
 */
package com.galvitia.cgp.ui.listeners

interface OnPausedListener {

    fun onPlayerPaused()
}
