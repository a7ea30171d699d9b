package com.galvitia.cgp.data.model.events

/**
 * Opens a page of the booking site; requestCode tells the caller which, inWebviewStoreRating
 * whether the page may ask for a store rating.
 */
class OnOpenWebViewEvent(val url: String, val requestCode: Int, val inWebviewStoreRating: Boolean?)
