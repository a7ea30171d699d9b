/*
 * Looks up the date TextView in a day row and stores it on the holder, and on unbind clears that
 * reference; a second unbind throws because target is set to null the first time.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import net.cytenix.Pathe2.R

class `DaysAdapter$DayViewHolder_ViewBinding`(target: DaysAdapter.DayViewHolder, view: View) :
    Unbinder {
    private var target: DaysAdapter.DayViewHolder? = null

    init {
        this.target = target

        target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.date = null
    }
}
