package listener

/**
 * The empty feelings slider of the profile sends the user to the films home.
 */
interface OpenProfileShowListener {
    fun gotoHomePage()
}
