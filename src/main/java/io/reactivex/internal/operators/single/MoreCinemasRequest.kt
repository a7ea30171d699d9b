package io.reactivex.internal.operators.single

/**
 * What the "more cinemas" row of a technology's showtimes extends (ClickDispatcher kind 25, handed
 * to TechnoShowtimesAdapter): [viewHolder] the view holder whose list shows the cinemas,
 * [cinemas] all the cinemas of the technology.
 */
class MoreCinemasRequest(@JvmField val viewHolder: Any?, @JvmField val cinemas: Any?)
