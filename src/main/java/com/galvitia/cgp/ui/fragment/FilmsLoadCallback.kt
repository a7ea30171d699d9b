/*
 * Adapts a one-argument callback to FilmsFragment's load handlers, choosing the handler by which
 * constructor built it and passing the same fragment, ref and list along with the cast value.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.model.db.Show
import java.util.ArrayList

class FilmsLoadCallback : (Any?) -> Any? {
    // 0 handles a loaded show, anything else handles a load error
    private val kind: Int
    private val fragment: FilmsFragment
    private val ref: kotlin.jvm.internal.d0_2<*>
    private val items: ArrayList<*>

    /**
     * Putting the fragment first selects kind 1, whose handler casts the value to Throwable.
     */
    constructor(fragment: FilmsFragment, ref: kotlin.jvm.internal.d0_2<*>, items: ArrayList<*>) {
        this.kind = 1
        this.fragment = fragment
        this.ref = ref
        this.items = items
    }

    /**
     * Putting the list first selects kind 0, which casts the value to Show.
     */
    constructor(items: ArrayList<*>, ref: kotlin.jvm.internal.d0_2<*>, fragment: FilmsFragment) {
        this.kind = 0
        this.items = items
        this.ref = ref
        this.fragment = fragment
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> FilmsFragment.handleShowLoaded(items, ref, fragment, value as Show)
            else -> FilmsFragment.handleShowLoadError(fragment, ref, items, value as Throwable)
        }
    }
}
