package listener

/** The help request block of the profile. */
interface HelpRequestListener {
    fun closeRequestHelp()
}
