/*
 * Shows a block of movies for the user to rate one at a time in a horizontal list that only the
 * code can move. Each rating or dismissal reports the current movie to the listener, sends an
 * analytics event and moves to the next movie. `filmNumber` counts the movies still to handle and
 * drives both the title and the progress bar. When it reaches zero, the block is closed once the
 * last progress animation has had time to run. `bind` must run before any click, because it sets
 * the counts, the animation and the list that the click handlers use.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.ViewNotationContextBinding
import com.galvitia.cgp.utils.AnimationProgressBar
import com.galvitia.cgp.utils.hideView
import app.ui.listener.MovieIgnoreListener
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class NotationViewHolder(
    var binding: ViewNotationContextBinding,
    var context: Context,
    private val notationShowListener: MovieIgnoreListener?,
    private val profileViewModel: MyAccountViewModel
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Created in `bind`, then reused for every step with new start and end values through
     * `setFromTo`.
     */
    private var anim: AnimationProgressBar? = null
    /**
     * Movies still to handle, decreased once per advance; `totalFilm` keeps the starting count for
     * progress percentages.
     */
    private var filmNumber = 0
    private var totalFilm = 0
    /** True while a rating waits for its delayed move to the next movie. */
    private var isTransitionPending = false

    /**
     * Both delays are in milliseconds, as passed to `postDelayed` and to the animation duration.
     */
    private val DELAY_TRANSITION_MOVIE = 500L
    private val DURATION_ANIMATION_PROGRESS_BAR = 400L

    /**
     * When `isDisplay` is false or the list is empty, the whole block is hidden and no listeners
     * are set.
     */
    fun bind(isDisplay: Boolean = true, filmNoteList: ArrayList<MovieToNote>) {
        if (isDisplay && filmNoteList.isNotEmpty()) {
            binding.rootNotationLayout.visibility = View.VISIBLE
            // Example: with 4 movies, the title shows 4 and the bar starts at 0.
            filmNumber = filmNoteList.size
            totalFilm = filmNoteList.size

            setNumberFilmTitle(filmNumber)

            anim = AnimationProgressBar(binding.progressBarFilmNumber, 0f, 0f)
            binding.progressBarFilmNumber.progress = 0
            anim?.duration = DURATION_ANIMATION_PROGRESS_BAR

            binding.viewCommonsOptinsTop.buttonCloseOptinTop.setOnClickListener {
                notationShowListener?.closeNoteBlock()
            }

            val adapter = MovieRatingAdapter(context, filmNoteList)
            // Le défilement se fait uniquement par programme, film après film
            val linearLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Returning false stops user swipes, so the first visible item stays the movie
                // being rated until `changeItemAndAnimation` scrolls.
                override fun canScrollHorizontally(): Boolean = false
            }
            binding.recylerlabelMovieNotation.layoutManager = linearLayoutManager
            binding.recylerlabelMovieNotation.adapter = adapter
            binding.recylerlabelMovieNotation.setNestedScrollingEnabled(false)

            binding.dismissNotationButton.root.setOnClickListener {
                // Clicks are ignored during a pending rating transition or after every movie is
                // handled, so the same movie is not reported twice and the list is not read past
                // its end.
                if (isTransitionPending || filmNumber <= 0) return@setOnClickListener
                val currentPositionOfRecyclerView = getCurrentPositionOfRecyclerView()
                // Unlike a rating, a dismissal moves on at once, with no delay.
                notationShowListener?.ignoreMovie(filmNoteList[currentPositionOfRecyclerView])
                changeItemAndAnimation(currentPositionOfRecyclerView + 1)

                val marquageParams = MarquageParams(
                    eventCategory = "account::bloc_film_ratings",
                    eventAction = "decline_rating",
                    eventLabel = "Pas maintenant",
                    event_name = "decline_rating",
                    cta_name = "Pas maintenant",
                    bloc_name = "film_ratings",
                    page_category = "my_account",
                )
                (profileViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    marquageParams,
                    context,
                    "decline_rating"
                )
            }
            // The three buttons pass emotion values 1, 2 and 3 to `noteMovie`, ordered from
            // disappointed to loved.
            setupButtonClickListener(
                binding.buttonNotationDisappointed.emotionRootView,
                1,
                "J’ai été déçu",
                "J’ai été déçu",
                filmNoteList
            )
            setupButtonClickListener(
                binding.buttonNotationLiked.emotionRootView,
                2,
                "J'ai aimé",
                "J'ai aimé",
                filmNoteList
            )
            setupButtonClickListener(
                binding.buttonNotationLoved.emotionRootView,
                3,
                "J'ai adoré",
                "J'ai adoré",
                filmNoteList
            )
        } else {
            hideView(binding.rootNotationLayout)
        }
    }

    private fun setupButtonClickListener(
        rootView: View, emotionIndex: Int, eventLabel: String, ctaName: String, filmNoteList: ArrayList<MovieToNote>
    ) {
        rootView.setOnClickListener {
            // Same guard as the dismiss button, so one delayed move is in flight at a time.
            if (isTransitionPending || filmNumber <= 0) return@setOnClickListener
            changePositionAndSetEmotion(filmNoteList, emotionIndex)

            val marquageParams = MarquageParams(
                eventCategory = "account::bloc_film_ratings",
                eventAction = "add_rating",
                eventLabel = eventLabel,
                event_name = "add_rating",
                cta_name = ctaName,
                bloc_name = "film_ratings",
                page_category = "my_account",
            )
            (profileViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                marquageParams,
                context,
                "add_rating"
            )
        }
    }

    private fun setNumberFilmTitle(filmNumber: Int) {
        val titleToUse =
            if (filmNumber > 1) context.getString(R.string.title_optins_movies_top, filmNumber)
            else context.getString(R.string.title_optins_movie_top)
        binding.viewCommonsOptinsTop.setTextTitle(
            titleToUse
        )
    }

    private fun changePositionAndSetEmotion(filmNoteList: ArrayList<MovieToNote>, emotionValue: Int) {
        val currentPositionOfRecyclerView = getCurrentPositionOfRecyclerView()
        // The position is read before the delay and captured by the posted lambda, so the move
        // always targets the item after the one just rated.
        notationShowListener?.noteMovie(filmNoteList[currentPositionOfRecyclerView], emotionValue)
        // Set before posting and cleared inside the posted block, so clicks stay blocked for the
        // 500 ms delay.
        isTransitionPending = true
        Handler(Looper.getMainLooper()).postDelayed({
            isTransitionPending = false
            changeItemAndAnimation(currentPositionOfRecyclerView + 1)
        }, DELAY_TRANSITION_MOVIE)

    }


    private fun getCurrentPositionOfRecyclerView(): Int {
        // Because the list holds one current movie in view and cannot be swiped, the first visible
        // position is the movie on screen.
        return (binding.recylerlabelMovieNotation.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    private fun changeItemAndAnimation(currentPosition: Int) {
        (binding.recylerlabelMovieNotation.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            currentPosition, 0
        )
        // Pre-decrement: the count drops before the progress is computed. Example with 4 movies:
        // the first advance gives `filmNumber` 3 and the bar moves from 0 to 25 percent.
        setAnimationProgressBar(--filmNumber, totalFilm)
        if (filmNumber > 0) {
            setNumberFilmTitle(filmNumber)
        } else {
            // The close waits for the animation duration, so the bar can reach 100 percent before
            // the block goes away.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    notationShowListener?.closeNoteBlock()
                },
                DURATION_ANIMATION_PROGRESS_BAR
            )
        }
    }

    private fun setAnimationProgressBar(filmNumber: Int, totalFilm: Int) {
        // Example with `totalFilm` 4: at `filmNumber` 1, old is (4 - 1 - 1) * 100 / 4 = 50 and new
        // is 75; at 0, the bar moves from 75 to 100.
        val old = ((totalFilm - filmNumber) - 1) * 100.0f / totalFilm
        val new = (totalFilm - filmNumber) * 100.0f / totalFilm

        anim?.setFromTo(old, new)
        binding.progressBarFilmNumber.startAnimation(anim)
    }

    companion object {
        fun getInstance(
            parent: ViewGroup,
            context: Context,
            notationShowListener: MovieIgnoreListener?,
            profileViewModel: MyAccountViewModel
        ): NotationViewHolder {

            val layoutInflater = LayoutInflater.from(context)
            // Inflated against `parent` but not attached, since the RecyclerView attaches the item
            // view itself.
            val binding = ViewNotationContextBinding.inflate(layoutInflater, parent, false)
            return NotationViewHolder(binding, context, notationShowListener, profileViewModel)
        }
    }
}
