package com.galvitia.cgp.ui.fragment

/**
 * An action of the hosting fragment that a page of its pager runs from a button (open the cinema
 * list, search around me...); FilmDetailFragment hands lambdas.
 */
fun interface FragmentCallback {
    operator fun invoke()
}
