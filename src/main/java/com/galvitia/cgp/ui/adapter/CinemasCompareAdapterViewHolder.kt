/*
 * Fills one row of a cinema comparison list with a film's title, poster, duration, genres and
 * rating badges, plus a nested list of each cinema's showtimes for the chosen date. bind first
 * clears and hides the rating views, then picks one of three rating displays by country check, so
 * a recycled row never keeps the previous film's badge. Tapping the title or the poster opens the
 * film detail sheet through the fragment manager given at creation. getInstance inflates the row
 * layout and wraps it in a new holder.
 */
package com.galvitia.cgp.ui.adapter

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.CinemaWithShowTimes
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.AdapterCinemasSeanceCompareBinding
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.setTextWithContentRating
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.Locale

class CinemasCompareAdapterViewHolder(
    val binding: AdapterCinemasSeanceCompareBinding,
    val mContext: Context,
    private val fragmentManager: FragmentManager
) : BaseViewHolder(binding.root, mContext) {

    /**
     * Rebuilt on every bind, so the nested list never carries cinemas from a film this holder
     * showed before.
     */
    private lateinit var adapter: CinemaShowTimeInCinemasAdapter

    fun bind(
        show: Show,
        viewModel: CinemasViewModel,
        date: Date,
        cinemas: List<CinemaWithShowTimes>,
        seanceViewClickListener: SeanceClickListener,
        filterSeanceObject: FilterSeanceObject
    ) {
        binding.titleShow.text = show.name
        // The title and the poster button both open the same detail sheet for this show's id.
        binding.titleShow.setOnClickListener {
            FilmDetailBottomSheetDialogFragment.newInstance(show.id)
                .show(fragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
        }

        binding.imageButtonFavoriteBtn.setOnClickListener {
            FilmDetailBottomSheetDialogFragment.newInstance(show.id)
                .show(fragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
        }

        val flag = show.flag
        val isNew = show.isNew

        bindFlag(
            flag,
            isNew,
            binding.flagView,
            binding.flagView.textviewFlag,
            binding.flagView.iconHeartFlag,
            binding.flagView.icon3dFlag
        )
        // Splits duration by 60: for example, 135 gives hours 2 and minute 15.
        val hours = show.duration / 60
        val minute = show.duration % 60

        val textTimeFormat = context.getString(R.string.time_format)
        // The resource text must take two integer arguments in the order hours, then minute; the
        // result is wrapped in parentheses with a trailing space.
        val timeString = String.format(Locale.FRANCE, "($textTimeFormat) ", hours, minute)
        binding.textviewTypeDureeFilm.text = timeString

        // A null genre list is treated as empty, and the text is blanked so a recycled row drops
        // the old genres.
        val genres = show.genres ?: emptyList<String>()
        if (genres.isNotEmpty()) {
            binding.textviewGenreFilm.text = genres.joinToString(", ")
        } else {
            binding.textviewGenreFilm.text = ""
        }
        // All rating views are reset before the branch because each branch only turns on the views
        // it uses.
        binding.imageviewWarningFilm.visibility = View.GONE
        binding.imageviewContentratingFilm.setImageDrawable(null)
        binding.imageviewContentratingFilm.visibility = View.GONE
        binding.imageviewContentratingInfoFilm.visibility = View.GONE
        binding.textviewContentRatingCh.text = ""
        binding.textviewContentRatingCh.visibility = View.GONE
        binding.textviewContentRating.text = ""
        // France shows a rating image, the listed countries show a rating title, and every other
        // country shows formatted rating text.
        if (show.contentRating.isNotEmpty()) {
            if (ConstantCommon.isFR()) {
                displayContentRatingFR(show, viewModel)
            } else if (ConstantCommon.isCH() || ConstantCommon.isSN() || ConstantCommon.isTN() || ConstantCommon.isCI() || ConstantCommon.isMA()) {
                displayContentRatingCH(show, viewModel)
            } else {
                displayContentRatingBEAndOthers(show, viewModel)
            }
        } else {
            // When there is no rating, only France still shows the warning icon, and only if the
            // warning text is non-empty.
            if (ConstantCommon.isFR()) {
                val warning = show.warning
                if (warning.isNullOrEmpty().not()) {
                    binding.imageviewWarningFilm.visibility = View.VISIBLE
                }
            }
        }
        // The poster is loaded into the same button that opens the detail sheet, with the empty
        // background used while loading and on error.
        val url = show.poster?.auto
        Picasso.get()
            .load(url)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.bg_empty)
            .error(R.drawable.bg_empty)
            .into(binding.imageButtonFavoriteBtn)

        adapter =
            CinemaShowTimeInCinemasAdapter(
                true, mContext,
                date,
                seanceViewClickListener,
                filterSeanceObject,
                viewModel,
                fragmentManager
            ).apply {
                setCinemaWithShowTimes(cinemas)
            }
        binding.recyclerviewSeancesCinemaList.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@CinemasCompareAdapterViewHolder.adapter
            // Nested scrolling is turned off so that the outer list handles scrolling for this
            // inner list.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }


    /**
     * Uses only the first rating entry; a null entry or a missing drawable leaves the image
     * hidden. The warning icon is set separately from the rating.
     */
    private fun displayContentRatingFR(show: Show, viewModel: CinemasViewModel) {
        if (show.contentRating.isNotEmpty()) {
            val contentRating = show.contentRating[0]
            contentRating?.let {
                val drawable = viewModel.getContentRatingDrawable(it, mContext)
                if (drawable != null) {
                    binding.imageviewContentratingFilm.setImageDrawable(drawable)
                    binding.imageviewContentratingFilm.visibility = View.VISIBLE
                }
            }
        }
        val warning = show.warning
        if (warning.isNullOrEmpty().not()) {
            binding.imageviewWarningFilm.visibility = View.VISIBLE
        }
    }

    /**
     * The info icon is shown whenever the first entry is non-null, even if the lookup finds no
     * match; the title text appears only when a match is found.
     */
    private fun displayContentRatingCH(show: Show, viewModel: CinemasViewModel) {
        val contentRating = show.contentRating.firstOrNull()
        contentRating?.let {
            binding.imageviewContentratingInfoFilm.visibility = View.VISIBLE
            val drawable = viewModel.realmDataSource.findContentRatingById(it)
            if (drawable != null){
                binding.textviewContentRatingCh.visibility = View.VISIBLE
                binding.textviewContentRatingCh.text = drawable.title
            }
        }
    }

    /**
     * The text comes from getImgContentRating, and formatting is left to setTextWithContentRating,
     * whose callback ignores both of its arguments.
     */
    private fun displayContentRatingBEAndOthers(show: Show, viewModel: CinemasViewModel) {
        val textContentRating = "" + viewModel.getImgContentRating(show)
        binding.textviewContentRating.setTextWithContentRating(textContentRating, mContext) { _, _ ->
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, which leaves attaching the row to the
         * RecyclerView.
         */
        fun getInstance(
            parent: ViewGroup,
            mContext: Context,
            fragmentManager: FragmentManager
        ): CinemasCompareAdapterViewHolder {
            val binding = AdapterCinemasSeanceCompareBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )

            return CinemasCompareAdapterViewHolder(
                binding,
                mContext,
                fragmentManager
            )
        }
    }
}
