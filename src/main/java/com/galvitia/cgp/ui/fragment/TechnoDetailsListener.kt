package com.galvitia.cgp.ui.fragment

/**
 * An action of the technology page that its showtime pages run from their empty states (ask for
 * the location, search around me); TechnoDetailFragment hands lambdas.
 */
fun interface TechnoDetailsListener {
    operator fun invoke()
}
