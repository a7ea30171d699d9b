/*
 * Forwards a click to BottomSheetFilterSeanceFragment, with branch 0 calling onSeanceClicked and
 * any other value onFilterClicked, both given the same fragment and shared state reference.
 */
package com.galvitia.cgp.ui.fragment

import android.view.View

class FilterSeanceClickListener(
    private val fragment: BottomSheetFilterSeanceFragment,
    private val state: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (branch) {
            0 -> BottomSheetFilterSeanceFragment.onSeanceClicked(fragment, state, view)
            else -> BottomSheetFilterSeanceFragment.onFilterClicked(fragment, state, view)
        }
    }
}
