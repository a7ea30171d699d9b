/*
 * Binds a list-row cinema view holder to its row. Construction looks up four required views by id,
 * the subtitle among them, and assigns them to the holder's fields; unbind then drops the holder
 * reference.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils
import net.cytenix.Pathe2.R

// The class name is the one ButterKnife looks up for the view holder.
internal class `CinemasAdapter$ListItemCinemaViewHolder_ViewBinding`(
        target: CinemasAdapter.ListItemCinemaViewHolder,
        view: View)
    : Unbinder {

    private var target: CinemasAdapter.ListItemCinemaViewHolder? = target

    init {
        target.image = Utils.findRequiredViewAsType(view, R.id.list_item_cinema_image, "field 'image'", ImageView::class.java)
        target.title = Utils.findRequiredViewAsType(view, R.id.list_item_cinema_title, "field 'title'", TextView::class.java)
        target.subtitle = Utils.findRequiredViewAsType(view, R.id.list_item_cinema_subtitle, "field 'subtitle'", TextView::class.java)
        target.btnMakeFavorite = Utils.findRequiredViewAsType(view, R.id.list_item_cinema_btn_make_favorite, "field 'btnMakeFavorite'", ImageView::class.java)
    }

    override fun unbind() {
        // Only the first call succeeds and later calls throw. The views already assigned to the
        // holder's fields stay there.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }

}
