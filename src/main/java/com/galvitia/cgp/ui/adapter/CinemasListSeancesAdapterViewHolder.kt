/*
 * Binds one show card in a cinema's showtime list: the title with content-rating text, the flag,
 * rating and warning icons, a poster over a blurred backdrop, and a nested grid of showtimes. The
 * caller passes the show, its showtimes, the filter object and a shared view pool on each bind.
 * bind sets the header views first, then hands the showtimes to
 * displayShowTimesWithVersionOnCards, which builds a new inner adapter. Tapping the card opens a
 * bottom sheet for that show and cinema with the same filter object.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.smallest
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasListSeancesBinding
import com.galvitia.cgp.databinding.ShowFlagViewBinding
import com.galvitia.cgp.ui.fragment.BottomSheetCinemasSeancesFragment
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.utils.loadBlurred
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.Date

/**
 * Keeps the fragment manager so a tap on the card can show the bottom sheet; the same manager is
 * also passed to each inner showtime adapter.
 */
class CinemasListSeancesAdapterViewHolder(
    private val bindingCinemasList: AdapterCinemasListSeancesBinding,
    val mContext: Context,
    private val fragmentManager: FragmentManager,
    ) :
    BaseViewHolder(bindingCinemasList.root, mContext) {
    /**
     * Images and visibilities are reset on every call because a recycled holder still carries the
     * previous show's state.
     */
    fun bind(
        show: Show,
        listShowTimes: List<ShowTime>?,
        idCinema: String,
        date: Date,
        mFilterSeanceObject: FilterSeanceObject,
        viewPoolCinemasListSeances: RecyclerView.RecycledViewPool,
        viewModel: CinemasViewModel
    ) {
        var iconHeartFlag: ImageView
        val flagView: ShowFlagViewBinding
        val textviewFlag: TextView
        val icon3dFlag: ImageView
        flagView = bindingCinemasList.flagView
        textviewFlag = bindingCinemasList.flagView.textviewFlag
        iconHeartFlag = bindingCinemasList.flagView.iconHeartFlag
        icon3dFlag = bindingCinemasList.flagView.icon3dFlag
        // The displayed string is the show name followed by the rating text from the view model;
        // the callback given here ignores the title and description it receives.
        bindingCinemasList.textViewShowName.setTextWithContentRating(
            "${show.name} ${(viewModel as BaseCommonViewModel).getImgContentRating(show)}",
            mContext,
            { res_title, res_descr ->
            }
        )
        bindFlag(show.flag, show.isNew, flagView, textviewFlag, iconHeartFlag, icon3dFlag)
        // The icon is hidden first, so it stays hidden when the show has no rating or when its
        // first rating maps to no grey drawable.
        bindingCinemasList.imageViewContentratingFilm.visibility = View.GONE
        show.contentRating.firstOrNull()?.let { cr->
            val idImage: Int =
                CPGUtils.getIdGreyDrawableFromContentRatingTitle(viewModel.getContentRatingTitle(cr), false)
            // Only a positive id counts as a drawable; zero or less keeps the icon hidden.
            if (idImage > 0) {
                bindingCinemasList.imageViewContentratingFilm.setImageResource(idImage)
                bindingCinemasList.imageViewContentratingFilm.visibility = View.VISIBLE
            }
            else
                bindingCinemasList.imageViewContentratingFilm.visibility = View.GONE
        }

        // A null, empty or whitespace-only warning hides the icon.
        bindingCinemasList.imageViewWarningFilm.visibility =
            if (show.warning?.isNotBlank() == true) View.VISIBLE else View.GONE
        bindingCinemasList.cardViewShowCinemas.setOnClickListener {
            // The date is read from default preferences at tap time rather than at bind time, so
            // it follows the latest stored pick. With no stored value it falls back to 0L, the
            // epoch. This local name hides the date argument.
            val date = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("date_picker_pref", 0L)
            BottomSheetCinemasSeancesFragment.newInstance(
                show.id, idCinema, Date(date), mFilterSeanceObject
            ).show(fragmentManager, "modal")
        }
        if (show.poster != null) {
            Glide.with(mContext)
                .load(show.poster?.smallest)
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.background_skeleton_poster)
                .into(bindingCinemasList.imageviewPosterFilm)
            // A blurred copy of the same smallest poster fills the background; the two numbers are
            // passed straight to loadBlurred.
            bindingCinemasList.imageViewShowBackdrop.loadBlurred(
                show.poster?.smallest,
                ContextCompat.getDrawable(mContext, R.drawable.background_skeleton_poster),
                16,
                8
            )
        } else {
            // Clearing both targets cancels any load still pending for an earlier show on this
            // holder, so that image cannot appear late; the backdrop then shows the skeleton
            // colour.
            Glide.with(mContext).clear(bindingCinemasList.imageviewPosterFilm)
            Glide.with(mContext).clear(bindingCinemasList.imageViewShowBackdrop)
            bindingCinemasList.imageViewShowBackdrop.setImageResource(R.color.color_skeleton)
        }
        // With a null list the inner grid and the counter are not touched.
        listShowTimes?.let {
            displayShowTimesWithVersionOnCards(
                it,
                mFilterSeanceObject,
                viewPoolCinemasListSeances,
                viewModel
            )
        }
    }

    private fun displayShowTimesWithVersionOnCards(
        listShowTime: List<ShowTime>?,
        mFilterSeanceObject: FilterSeanceObject,
        viewPoolCinemasListSeances: RecyclerView.RecycledViewPool,
        viewModel: CinemasViewModel
    ) {
        val mVersionsPref: List<String> = viewModel.versionsPref
        listShowTime?.let {
            // Counts above seven show a plus counter: 10 showtimes give "+3", and seven or fewer
            // hide it.
            if (it.size > 7) {
                bindingCinemasList.textViewMore.visibility = View.VISIBLE
                bindingCinemasList.textViewMore.text = "+${(it.size - 7)}"
            } else {
                bindingCinemasList.textViewMore.visibility = View.GONE
            }
            bindingCinemasList.rvSeancesTop.visibility = View.VISIBLE
            // A new four-column layout manager and adapter are created on each bind. The adapter
            // receives the whole list and the versions preference read from the view model.
            bindingCinemasList.rvSeancesTop.layoutManager =
                GridLayoutManager(
                    bindingCinemasList.rvSeancesTop.context,
                    4
                )
            bindingCinemasList.rvSeancesTop.adapter = CinemasListSeancesTimeVersionAdapter(
                bindingCinemasList.rvSeancesTop.context,
                it, mFilterSeanceObject, viewModel, mVersionsPref, fragmentManager
            )
            // One pool shared across cards lets showtime item views be reused from one card's grid
            // in another's.
            bindingCinemasList.rvSeancesTop.setRecycledViewPool(viewPoolCinemasListSeances)
        }
    }
}
