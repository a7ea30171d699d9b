/*
 * Wraps a film-trailer row binding; VIEW_TYPE gives adapters a fixed view-type value for it.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterFilmTrailerBinding

class FilmTrailerViewHolder(val binding: AdapterFilmTrailerBinding, context: Context
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
