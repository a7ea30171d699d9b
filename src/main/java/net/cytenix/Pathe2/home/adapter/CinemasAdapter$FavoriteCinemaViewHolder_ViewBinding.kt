/*
 * Binds a favorite-cinema view holder to its row. Construction looks up three required views by id
 * and assigns them to the holder's image, title and btnMakeFavorite fields, and unbind releases
 * the holder reference.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils
import net.cytenix.Pathe2.R

// The class name is the one ButterKnife looks up for the view holder.
internal class `CinemasAdapter$FavoriteCinemaViewHolder_ViewBinding`(
        target: CinemasAdapter.FavoriteCinemaViewHolder,
        view: View)
    : Unbinder {

    private var target: CinemasAdapter.FavoriteCinemaViewHolder? = target

    init {
        // The quoted field name only appears in the error raised when a view is missing or has the
        // wrong type.
        target.image = Utils.findRequiredViewAsType(view, R.id.favorite_cinema_image, "field 'image'", ImageView::class.java)
        target.title = Utils.findRequiredViewAsType(view, R.id.favorite_cinema_title, "field 'title'", TextView::class.java)
        target.btnMakeFavorite = Utils.findRequiredViewAsType(view, R.id.favorite_cinema_btn_make_favorite, "field 'btnMakeFavorite'", ImageView::class.java)
    }

    override fun unbind() {
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }

}
