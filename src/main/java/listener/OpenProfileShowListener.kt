package listener

/** Goes back to the films tab from the profile. */
interface OpenProfileShowListener {
    fun gotoHomePage()
}
