/*
 * Extends FilmSliderViewHolder with an index, passing the same binding, context and view model up
 * and exposing the binding again as binding2.
 */
package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.databinding.AdapterFilmSliderItemBinding
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon

class FilmSliderViewHolder2(
    val binding2: AdapterFilmSliderItemBinding,
    context: Context, val index: Int, viewModel: ConnectionBaseViewModelCommon
) : FilmSliderViewHolder(binding2, context, viewModel)
