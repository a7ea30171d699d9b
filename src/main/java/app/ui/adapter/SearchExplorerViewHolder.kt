/*
 * View holder for a search explorer row. The constructor copies each child view out of the
 * generated binding into a public field once, so code that fills the row can set images, flag,
 * distance, genre and duration text and the error message without going back to the binding. The
 * binding is only a constructor parameter, not a property. The flag fields point into the nested
 * flag view, whose binding is also exposed whole as flagBinding. viewModel is kept as a public
 * property.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvitia.cgp.databinding.AdapterSearchExplorerBinding
import com.galvitia.cgp.databinding.ShowFlagViewBinding
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import com.google.android.material.card.MaterialCardView

class SearchExplorerViewHolder(
    binding: AdapterSearchExplorerBinding,
    mContext: Context,
    val viewModel: BaseCommonViewModel,
) : BaseViewHolder(binding.root, mContext) {

    val advantageImage: ImageView = binding.imageviewAdvantage
    val flagBinding: ShowFlagViewBinding = binding.flagView
    val flagText: TextView = binding.flagView.textviewFlag
    val heartFlagIcon: ImageView = binding.flagView.iconHeartFlag
    val threeDFlagIcon: ImageView = binding.flagView.icon3dFlag
    val momentText: TextView = binding.textviewThisMoment
    val advantageTitle: TextView = binding.textviewAdvantageTitle
    val distanceLayout: LinearLayout = binding.linearLayoutDistance
    val distanceText: TextView = binding.textViewDistance
    val distanceIcon: ImageView = binding.imageViewDistance
    val genresDurationText: TextView = binding.textViewGenresDurationFilm
    val internetErrorText: TextView = binding.textViewInternetError
    val advantageCard: MaterialCardView = binding.cardviewAdvantage
    val infoLayout: ConstraintLayout = binding.constraintLayoutInfos

}
