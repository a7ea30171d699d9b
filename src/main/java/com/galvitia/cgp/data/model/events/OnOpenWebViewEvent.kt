package com.galvitia.cgp.data.model.events

/**
 * Opens a page of the booking site; requestCode tells the caller which, isOpenedSaleForceWebView
 * whether the page is one of the account service.
 */
class OnOpenWebViewEvent(val url: String, val requestCode: Int, val isOpenedSaleForceWebView: Boolean?)
