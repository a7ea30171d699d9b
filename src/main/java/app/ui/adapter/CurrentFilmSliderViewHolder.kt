/*
 * Holds the binding of a current-film slider row together with the films view model, handing the
 * root view and context to BaseViewHolder.
 */
package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.databinding.ViewCurrentFilmSliderItemBinding
import com.galvitia.cgp.viewmodel.FilmsViewModel

class CurrentFilmSliderViewHolder(
    val binding: ViewCurrentFilmSliderItemBinding,
    context: Context, val filmsViewModel: FilmsViewModel
) : BaseViewHolder(binding.root, context) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
