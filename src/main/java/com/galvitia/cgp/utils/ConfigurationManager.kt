package com.galvitia.cgp.utils

/**
 * Settings shared by the screens while the app runs: [favoriteSwitchState] is the "my cinemas"
 * switch of the technology detail, kept when the screen is left and opened again.
 */
object ConfigurationManager {
    var favoriteSwitchState: Boolean = false
}
