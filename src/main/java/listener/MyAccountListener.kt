package listener

/** Opens the notification preferences from the profile. */
interface MyAccountListener {
    fun openPreference()
}
