package app.ui.listener

/**
 * The close button of the help-request block of the profile.
 */
interface HelpRequestListener {
    fun closeRequestHelp()
}
