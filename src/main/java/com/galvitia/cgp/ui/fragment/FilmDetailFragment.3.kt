package com.galvitia.cgp.ui.fragment

import app.sort.h_2
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.y1_2
import androidx.core.view.z_2
import androidx.lifecycle.lifecycleScope
import androidx.room.r0_2
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.CustomControlView3Binding
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding
import com.galvitia.cgp.utils.ViewAnimator
import com.galvitia.cgp.utils.AppLogger.Companion.logger
import extensions.dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.CardActionListener
import logging.LogLevel
import logging.log
import java.util.ArrayList

import net.cytenix.Pathe2.R

class FilmDetailFragment : ConnectionBaseFragment<FragmentFilmDetailBinding>(), CardActionListener {
    var dayHasShowTime = ArrayList<String>()
    private var show: Show? = null
    private var animationCPGUtils : ViewAnimator? = null

    private var isFullscreen: Boolean = false
    private lateinit var controlsBinding: CustomControlView3Binding
    private var originalPlayerLayoutParams: ViewGroup.LayoutParams? = null
    private var isPortrait: Boolean = true
    
    private var showId = ""

    
    private fun displayContentRatingFR(show : Show) {
        var contentRatingDrawable : Drawable? = null
        // Only the first rating is used; a null entry or an unresolved drawable leaves the rating
        // views untouched.
        if (show.contentRating.isNotEmpty()) {
            show.contentRating[0]?.let { contentRating ->
                contentRatingDrawable = getMViewModel().getContentRatingDrawable(contentRating, getCurrentContext())
                contentRatingDrawable?.let { contentRatingDrawable ->
                    binding.arrowAvis3.isVisible = true
                    binding.imageviewContentratingFilm.setImageDrawable(contentRatingDrawable)
                    binding.imageviewContentratingFilm.isVisible = true
                }
            }
        }
        show.warning?.let { warning ->
            if (warning.isNotEmpty()) {
                binding.arrowAvis3.isVisible = true
                binding.imageviewWarningFilm.isVisible = true
                binding.imageviewWarningFilm.setOnClickListener { displayWarningDialog(show = show) }
                // Tracked across both blocks, so the "tout public" text appears only when there is
                // a warning but no rating icon could be resolved.
                if (contentRatingDrawable == null){
                    binding.textviewToutPublique.isVisible = true
                }
            }
        }
    }

    private fun displayEmotionIconAndText(imageView: ImageView, textView: TextView, showId: String) {
        var feeling: Feeling? = null
        // Signed-out users always get a null emotion, so no stored feeling is read for them.
        if (isUserConnected()) {
            feeling = getMViewModel().getRealmDataSource().findFeelingById(showId)
        }
        updateEmotionIconAndTextView(imageView, textView, feeling?.emotion)
    }

    
    private fun displayWarningDialog(show: Show) {
        // The warning goes through fragment arguments so it survives the dialog being recreated.
        val bundle = Bundle().apply {
            putString("param-warning", show.warning)
        }
        CustomDialogFragment().apply {
            arguments = bundle
        }.also {
            it.show(parentFragmentManager, "modal")
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun enterFullscreen() {
        isFullscreen = true
        isPortrait = false

        // Saved before the player is resized so exitFullscreen can put the exact params back; exit
        // leaves the layout unchanged when this is still null.
        originalPlayerLayoutParams = binding.playerView.layoutParams

        activity?.window?.let { window ->
            val insetsHelper = z_2(window.decorView)
            val windowInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                y1_2(window, insetsHelper)
            } else {
                h_2(window, insetsHelper)
            }

            // Hide both status bar and navigation menu
            (windowInsets.b as WindowInsetsController).hide(519)
            windowInsets.v()
        }


        with(binding) {
            imageviewTopFilm.isVisible = false
            youtubePlayerView.isVisible = false
            imageviewShareFilm.isVisible = false
            view.isVisible = false
            constraintLayoutTitle.isVisible = false
            calendarCommonView.root.isVisible = false
            
            textCinemaLocation.isVisible = false
            frameMyCinema.isVisible = false
            filterComposeView.isVisible = false
            viewpagerCalendar.isVisible = false
            // The height is a fixed 350dp converted to pixels, not the screen height; the original
            // params are restored on exit.
            playerView.layoutParams =
                ViewGroup.LayoutParams(MATCH_PARENT, 350.dpToPx(requireContext()))
        }

        // Forced to sensor landscape here and to sensor portrait on exit, so rotation stays locked
        // to one orientation even after leaving fullscreen.
        mainActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        controlsBinding.orientationBtn.setImageResource(R.drawable.fullscreen_exit_icon)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun exitFullscreen() {
        isFullscreen = false
        isPortrait = true

        activity?.window?.let { window ->
            val insetsHelper = z_2(window.decorView)
            val windowInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                y1_2(window, insetsHelper)
            } else {
                h_2(window, insetsHelper)
            }

            // Restore both status bar and navigation menu
            (windowInsets.b as WindowInsetsController).show(519)
        }

        with(binding) {
            // Shown the other way round from each other: when the YouTube player is showing, the
            // top image stays hidden. Otherwise the image returns and the player becomes
            // invisible, so it keeps its layout space instead of collapsing.
            if(youtubePlayerView.isVisible) {
                imageviewTopFilm.isVisible = false
            } else {
                imageviewTopFilm.isVisible = true
                youtubePlayerView.isInvisible = true
            }

            imageviewShareFilm.isVisible = true
            view.isVisible = true
            constraintLayoutTitle.isVisible = true
            calendarCommonView.root.isVisible = true

            textCinemaLocation.isVisible = true
            frameMyCinema.isVisible = true
            filterComposeView.isVisible = true
            viewpagerCalendar.isVisible = true
            originalPlayerLayoutParams?.let {
                playerView.layoutParams = it
            }
        }

        mainActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        controlsBinding.orientationBtn.setImageResource(R.drawable.fullscreen_icon)
    }


    private fun fadeDisplayNoteLayout(isDisplay : Boolean = true) {
        // The sign flips the slide direction. For example, if marginLarge is 24px, showing moves
        // the note layouts by -24px, while the close icon moves the opposite way by marginXMedium.
        val leftDirection = if (isDisplay) -1 else 1
        val translateXLove = getCurrentContext().resources.getDimension(R.dimen.marginLarge) * leftDirection
        val translateXDisp = getCurrentContext().resources.getDimension(R.dimen.marginXMedium) * leftDirection * -1

        animationCPGUtils?.animateLayout(binding.layoutLoveNote, translateXLove, isDisplay)
        animationCPGUtils?.let {util ->
            val imageViewClose = binding.imageViewCloseNote
            if (isDisplay) {
                util.fadeIn(imageViewClose, duration = 200)
            } else {
                util.fadeOut(imageViewClose)
            }
            imageViewClose.animate().translationX(translateXDisp).duration = 200

        }

        // The 0, 50 and 100 ms starts stagger love, like and dislike into a cascade.
        // viewLifecycleOwner scope cancels pending ones if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(50)
            animationCPGUtils?.animateLayout(binding.layoutLikeNote, translateXLove, isDisplay)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            animationCPGUtils?.animateLayout(binding.layoutDislikeNote, translateXLove, isDisplay)
        }
    }

    private fun fetchData() {
        // Steps run in order: load show, process and store it, then hot details by show id, then
        // cinemas. Any error stops the chain, and later steps are skipped and only logged.
        r0_2.v(
            r0_2.u(
                r0_2.v(
                    r0_2.u(
                        r0_2.v(getMViewModel().getShow(showId))
                            .map { result ->
                                processShowNotNull(result)
                                sendTrackingScreenViewToFirebase(result)
                                show = result
                                // The pager is set up here with the show and set up again once the
                                // showtime dates are loaded.
                                setupViewPager()
                                result
                            },
                        getMViewModel().schedulerProvider
                    ).flatMap { show ->
                        getMViewModel().fetchHotDetailsByShowId(show.id)
                    }
                ).map { hotDetails ->
                    refreshLike(hotDetails)
                    hotDetails
                },
                getMViewModel().schedulerProvider
            ).flatMap { hotDetails ->
                getMViewModel().getCinemasForShow(hotDetails.idShow)
            }
        )
            .subscribe(
                {
                    // The list is replaced rather than appended, so repeated fetches don't
                    // accumulate dates.
                    dayHasShowTime = ArrayList(
                        getMViewModel().getDateHasShowTimeByShowId(
                            showId
                        )
                    )
                    setupViewPager()
                },
                { error ->
                        val message = "Error fetching data: ${error.message}"
                        logger?.log(LogLevel.ERROR, "FilmDetailFragment : $message")
                    error.printStackTrace()
                }
            )
            .also { getMViewModel().compositeDisposable.add(it) }
    }


    private fun fetchHots(show: Show) {
        r0_2.y(getMViewModel().fetchHotDetailsByShowId(show.id), getMViewModel().schedulerProvider)
            .subscribe(
                {
                    refreshLike(it)
                    // Marking is sent only after the like state has been refreshed from the same
                    // hot details.
                    sendMarking()
                },
                { it.printStackTrace() }
            )
            .also { getMViewModel().compositeDisposable.add(it) }
    }
}
