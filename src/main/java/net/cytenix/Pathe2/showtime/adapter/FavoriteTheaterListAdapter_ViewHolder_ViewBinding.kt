/*
 * Binds a FavoriteTheaterListAdapter.ViewHolder to its row by finding the title and checkbox views
 * by id as soon as the binding is built, so both fields are set right after construction. The
 * binding keeps the holder only so unbind can null those fields later. After that, the holder's
 * bind skips the text and checkbox updates through its null-safe calls, but still sets the row
 * click listener.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import net.cytenix.Pathe2.R

class `FavoriteTheaterListAdapter$ViewHolder_ViewBinding`(
    target: FavoriteTheaterListAdapter.ViewHolder,
    view: View
) : Unbinder {
    private var target: FavoriteTheaterListAdapter.ViewHolder? = null

    init {
        this.target = target

        // Both fields are filled by id from the given view.
        target.titleTextView = Utils.findRequiredViewAsType(
            view,
            R.id.titleTextView,
            "field 'titleTextView'",
            TextView::class.java
        )
        // If the row layout has no R.id.checkbox, this lookup throws while the binding is being
        // built.
        target.checkbox = Utils.findRequiredViewAsType(
            view,
            R.id.checkbox,
            "field 'checkbox'",
            CheckBox::class.java
        )
    }

    override fun unbind() {
        // Unbinding twice throws. The first call clears target and both view fields.
        val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.titleTextView = null
        target.checkbox = null
    }
}
