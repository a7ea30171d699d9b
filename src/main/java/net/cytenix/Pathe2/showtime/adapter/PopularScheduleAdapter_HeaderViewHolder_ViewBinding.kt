/*
 * Binds a PopularScheduleAdapter.HeaderViewHolder to its row by finding the R.id.title view as
 * soon as the binding is built. The binding keeps the holder only so that unbind can clear the
 * field later.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import net.cytenix.Pathe2.R

class `PopularScheduleAdapter$HeaderViewHolder_ViewBinding`(
    target: PopularScheduleAdapter.HeaderViewHolder,
    view: View
) : Unbinder {
    private var target: PopularScheduleAdapter.HeaderViewHolder? = null

    init {
        this.target = target

        // Fills titleTextView from R.id.title in the given view.
        target.titleTextView = Utils.findRequiredViewAsType(
            view,
            R.id.title,
            "field 'titleTextView'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // Unbinding twice throws. The first call clears target and titleTextView.
        val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // Once this is null, HeaderViewHolder.bind leaves the title unchanged, since it writes
        // through a null-safe call.
        target.titleTextView = null
    }
}
