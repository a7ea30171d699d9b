package net.cytenix.Pathe2.images

/**
 * Where the home screen can take the user.
 */
sealed class Destination {

    sealed class Screen : Destination() {
        /** The introduction of the app, shown on the first launch. */
        object FirstLaunch : Screen()

        object Home : Screen()

        object TimesAndTickets : Screen()

        object MoviesOverview : Screen()
    }
}
