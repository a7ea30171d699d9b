/*
 * Row holder for a film search item: it keeps the view binding and a view model, and hands the
 * root view and context to BaseViewHolder.
 */
package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.databinding.ViewFilmSearchItemBinding
import com.galvitia.cgp.viewmodel.BaseCommonViewModel

class FilmSearchViewHolder2(val binding: ViewFilmSearchItemBinding, context: Context, val viewModel: BaseCommonViewModel) : BaseViewHolder(binding.root, context) {
    companion object {
        const val DEFAULT_VIEW_TYPE: Int = 0
    }

}
