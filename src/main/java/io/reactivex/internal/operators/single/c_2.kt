package io.reactivex.internal.operators.single

/**
 * What the "more cinemas" row of a technology's showtimes extends (ClickDispatcher kind 25, handed
 * to TechnoShowtimesAdapter): [b] the view holder whose list shows the cinemas, [c] all the
 * cinemas of the technology.
 */
class c_2(@JvmField val b: Any?, @JvmField val c: Any?)
