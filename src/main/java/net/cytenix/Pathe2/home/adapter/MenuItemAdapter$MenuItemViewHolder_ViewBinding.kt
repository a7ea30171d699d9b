/*
 * Binds a menu row's view holder. Construction looks up the required title and number badge views
 * by id and assigns them to the holder's fields, and unbind drops the holder reference, throwing
 * if it is called a second time.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils
import net.cytenix.Pathe2.R

// The class name is the one ButterKnife looks up for the view holder.
class `MenuItemAdapter$MenuItemViewHolder_ViewBinding`(
        target: MenuItemAdapter.MenuItemViewHolder,
        view: View)
    : Unbinder {

    private var target: MenuItemAdapter.MenuItemViewHolder? = target

    init {
        target.title = Utils.findRequiredViewAsType(view, R.id.menu_item_title, "field 'title'", TextView::class.java)
        target.numberBadge = Utils.findRequiredViewAsType(view, R.id.number_badge, "field 'numberBadge'", TextView::class.java)
    }

    override fun unbind() {
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }

}
