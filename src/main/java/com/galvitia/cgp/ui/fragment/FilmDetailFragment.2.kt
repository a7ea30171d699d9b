package com.galvitia.cgp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.utils.ViewAnimator
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.DateUtils
import ui.slides.FeatureGate
import helpers.CollectionUtils
import listener.CardActionListener
import views.setContentRatingText

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(),
        CardActionListener {

    private var isAddToMyList = true
    private var animationCPGUtils: ViewAnimator? = null
    private var showId: String = ""
    private var show: Show? = null

    /**
     * Wires every click listener on the detail page and fills the title, release, duration, genre,
     * rating, credits and flag views from the given show.
     */
    private fun bindShowInfo(show: Show) {

        show.backdropDominantColor?.let {
            changeDominantColorBg(it)
        }
        binding.constraintLayoutTitle.visibility = View.VISIBLE

        binding.layoutAddEmotion.setOnClickListener {
            // Clicks are ignored unless feature 1 is enabled.
            if (FeatureGate.isEnabled(1)) {
                // The press animation plays only once animationCPGUtils has been set.
                if (animationCPGUtils != null) ViewAnimator.clicked(it)
                handlingConnexionStateShow(showId, 2107, "param_from_film_detail_feeling")
            }
        }

        binding.imageViewCloseNote.setOnClickListener {
            animationHideNoteLayout()
        }

        binding.layoutAddToMyList.setOnClickListener {
            if (FeatureGate.isEnabled(1)) {
                if (animationCPGUtils != null) ViewAnimator.clicked(it)
                handlingConnexionStateShowForAddToMyList(showId, 2207, "param_from_film_detail_add_to_my_list")
            }
        }

        // Each rating choice is also tracked as a "click_ratings" event
        binding.layoutDislikeNote.setOnClickListener {
            if (animationCPGUtils != null) ViewAnimator.clicked(it)
            // Dislike, like and love differ only in the value passed here (1, 2 or 3) and the
            // label sent with the event.
            processClickImage(1)
            val label = getString(R.string.feeling_dialog_emotion_disappointed)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEvent(params, currentContext, "click_ratings")
        }

        binding.layoutLikeNote.setOnClickListener {
            if (animationCPGUtils != null) ViewAnimator.clicked(it)
            processClickImage(2)
            val label = getString(R.string.feeling_dialog_emotion_liked)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEvent(params, currentContext, "click_ratings")
        }

        binding.layoutLoveNote.setOnClickListener {
            if (animationCPGUtils != null) ViewAnimator.clicked(it)
            processClickImage(3)
            val label = getString(R.string.feeling_dialog_emotion_loved)
            val params = MarquageParams(null, null, "catalog::movie_page_screen", "click_ratings", null,
                    "click_ratings", label, null, "ratings", "movie", null, null, show.name, null, null, show.id)
            (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEvent(params, currentContext, "click_ratings")
        }

        displayEmotionIconAndText(binding.imageViewAddEmotion, binding.textviewAddEmotion, showId)
        displayAddToMyListIconAndText(showId)

        binding.textviewPlusDinfos.setOnClickListener {
            // The player is paused before leaving for the more-info screen.
            onPlayerPaused()
            goToMoreInfos()

        }

        binding.imageviewShareFilm.setOnClickListener {
            startActivity(Intent.createChooser(mViewModel.shareText(show, currentContext), "Share with"))
        }

        show.releasedAts?.let {
            val items = CollectionUtils.parseDateVersions(it)
            // An empty parsed list leaves the release text unchanged.
            if (!items.isEmpty())
                if (show.multiReleasedAt) {

                    // With several release dates, all of them are shown, one per line.
                    binding.textviewReleasedateFilm.text = CollectionUtils.formatReleaseDates(currentContext,
                            items,
                            true,
                            "\n")
                } else {

                    val context = currentContext
                    // Only the first date is used here, and a null or empty date shows an empty
                    // text.
                    val dateText = items[0].date
                    binding.textviewReleasedateFilm.text = if (!dateText.isNullOrEmpty()) {
                        val date = DateUtils.parseDate(dateText)
                        val release = if (show.multiReleasedAt) context.getString(R.string.label_film_release_from_date)
                        else context.getString(R.string.label_film_release_at_date)
                        DateUtils.formatDate(context, date, release, "dd MMMM yyyy")
                    } else ""
                }
        }
        binding.textviewTitleFilm.text = show.name
        // A duration of 0 or less leaves the text unchanged; 135 gives 2 hours and 15 minutes.
        if (show.duration > 0) {
            val hours = show.duration / 60
            val minutes = show.duration % 60
            binding.textviewTypeDureeFilm.text = String.format(currentContext.getString(R.string.time_format), hours, minutes)
        }
        // Null genres are treated as none, which hides the arrow and clears the text.
        val genresTmp = show.genres ?: emptyList<String>()
        if (!genresTmp.isNullOrEmpty()) {
            binding.arrowAvis2.visibility = View.VISIBLE
            binding.textviewGenreFilm.text = genresTmp.joinToString(", ")
        } else {
            binding.arrowAvis2.visibility = View.GONE
            binding.textviewGenreFilm.text = ""
        }


        if (show.contentRating.isNotEmpty())
            displayContentRatingBEAndOthers(show = show)

        val actorsTmp=show.actors
        if (!(actorsTmp.isNullOrEmpty())){
            val directorsTmp=show.directors
            if (!(directorsTmp.isNullOrEmpty())){
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                val textviewDirectorandactorsFilm = binding.textviewDirectorandactorsFilm
                val textPart1 = currentContext.getString(R.string.label_film_from)
                val textPart2 = CollectionUtils.joinNames(show.directors)
                val textPart3 = currentContext.getString(R.string.label_film_with)
                val textPart4 = CollectionUtils.joinNames(show.actors)
                val context = currentContext
                // The trailing spaces keep words apart, and the span offsets below are taken from
                // these padded lengths. With a label "From " of length 5, the grey span covers 0
                // to 5.
                val part1 = "$textPart1 "
                val part2 = "$textPart2 "
                val part3 = "$textPart3 "
                // Labels in normal grey text, directors and actors in bold
                val builder = SpannableStringBuilder(part1 + part2 + part3 + textPart4)
                builder.setSpan(StyleSpan(Typeface.NORMAL), 0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(context.getColor(R.color.lightgreybutton)), 0,
                        part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The bold span includes the trailing space after the director names.
                builder.setSpan(StyleSpan(Typeface.BOLD), part1.length, part1.length + part2.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.NORMAL), part1.length + part2.length,
                        part1.length + part2.length + part3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(context.getColor(R.color.lightgreybutton)),
                        part1.length + part2.length, part1.length + part2.length + part3.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), part1.length + part2.length + part3.length,
                        builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textviewDirectorandactorsFilm.text = builder
            }else{
                // Actors without directors use the capitalised "with" label.
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                binding.textviewDirectorandactorsFilm.text = CollectionUtils.buildStyledLabel(currentContext,
                        currentContext.getString(R.string.label_film_with_caps),
                        CollectionUtils.joinNames(show.actors))
            }
        }else{
            if (!(show.directors.isNullOrEmpty())){
                binding.textviewDirectorandactorsFilm.visibility = View.VISIBLE
                binding.textviewDirectorandactorsFilm.text = CollectionUtils.buildStyledLabel(currentContext,
                        currentContext.getString(R.string.label_film_from),
                        CollectionUtils.joinNames(show.directors))
                        .toString()
            }else{
                // With neither actors nor directors, the whole credits line is hidden.
                binding.textviewDirectorandactorsFilm.visibility = View.GONE
            }
        }

        //FLAG
        setupFlagView(
                show.flag,
                show.isNew,
                binding.flagView,
                binding.flagView.textviewFlag,
                binding.flagView.iconHeartFlag,
                binding.flagView.icon3dFlag
        )


        binding.imageviewLikepictureFilm.setOnClickListener {
            opentHotDialogFragment(show)
        }
        
        binding.textviewLikeFilm.setOnClickListener {
            opentHotDialogFragment(show)
        }

        show.extraInformation.let {
            setInformationsText(it)
        }

    }

    /**
     * The toolbar takes the solid colour, while the view below fades from transparent at the top
     * to that colour at the bottom.
     */
    private fun changeDominantColorBg(color: String) {
        val transparentColor = currentContext.getColor(R.color.transparent)
        // Falls back to black when the backdrop colour cannot be parsed
        val dominantColor = runCatching { Color.parseColor(color) }.getOrElse { Color.parseColor("#000000") }
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(transparentColor, dominantColor))
        drawable.cornerRadius = 0.0f
        binding.toolbarlayoutFilmfragment.setBackgroundColor(dominantColor)
        binding.view.background = drawable
    }

    /**
     * When the user is not connected, neither layout is touched and isAddToMyList keeps its
     * previous value, true at first.
     */
    private fun displayAddToMyListIconAndText(showId: String) {
        if (isUserConnected()) {
            val feeling = mViewModel.realmDataSource.findFeelingById(showId)
            isAddToMyList = mViewModel.isAddedToMyList(feeling?.intention)
            if (isAddToMyList) {
                binding.layoutAddListActive.visibility = View.VISIBLE
                binding.layoutAddListInactive.visibility = View.INVISIBLE
                return
            }
            binding.layoutAddListActive.visibility = View.INVISIBLE
            binding.layoutAddListInactive.visibility = View.VISIBLE
        }
    }

    private fun displayContentRatingBEAndOthers(show: Show) {
        "${mViewModel.getImgContentRating(show)}".let {
            // The arrow is only ever made visible here, never hidden.
            if (it.length > 0)
                binding.arrowAvis3.visibility = View.VISIBLE
            binding.textviewContentRating.setContentRatingText(it, currentContext
            ) { title, description ->
                val bundle = Bundle()
                // The dialog is given the title and description under these two argument keys.
                bundle.putString("param-warning-title", title)
                bundle.putString("param-warning", description)
                val dialogFragment = CustomDialogFragment()
                dialogFragment.arguments = bundle
                dialogFragment.show(parentFragmentManager, "modal")
            }
        }
    }

    private fun displayContentRatingCH(show: Show) {
        // Only the first rating key is used, and an empty list changes nothing.
        show.contentRating.firstOrNull()?.let {
            binding.arrowAvis3.visibility = View.VISIBLE
            binding.imageviewContentratingInfoFilm.visibility = View.VISIBLE
            // An unknown key still shows the arrow and info icon, but leaves the text view as it
            // was.
            mViewModel.realmDataSource.findContentRatingById(it)?.let { contentRatingModel ->
                binding.textviewContentRatingCh.let { textview ->
                    textview.visibility = View.VISIBLE
                    textview.text = contentRatingModel.title
                }

            }
        }
    }
}
