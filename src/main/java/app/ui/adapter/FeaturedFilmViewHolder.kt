/*
 * Keeps a film binding, context and films view model, handing the binding's root view and context
 * to BaseViewHolder.
 */
package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.databinding.AdapterFilmsAlauneBinding
import com.galvitia.cgp.viewmodel.FilmsViewModel

class FeaturedFilmViewHolder(
    val binding: AdapterFilmsAlauneBinding,
    val mContext: Context,
    val mViewModel: FilmsViewModel
) : BaseViewHolder(binding.root, mContext)
