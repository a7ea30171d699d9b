package net.cytenix.pathe2.detail.web

/**
 * Yields null for a null receiver, so callers handle three outcomes. The match is case-sensitive.
 */
internal fun String?.isTicketShopUrl(): Boolean? = this?.contains("ticketshop")
