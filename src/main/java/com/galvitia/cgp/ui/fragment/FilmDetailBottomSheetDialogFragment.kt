/*
 * Hosts a FilmDetailFragment inside a bottom sheet that is forced to full height and opened
 * expanded. The companion factories put a show id or a slug, plus optional flags, into the
 * arguments bundle. onViewCreated reads every key back, chooses the matching FilmDetailFragment
 * factory by a fixed priority and places the result in frame_layout through the child fragment
 * manager. The close icon dismisses the sheet, while back presses routed to the activity's
 * dispatcher send the whole task to the background instead.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.galvitia.cgp.databinding.FragmentFilmDetailDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.cytenix.Pathe2.R

class FilmDetailBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<FragmentFilmDetailDialogBinding>(FragmentFilmDetailDialogBinding::inflate) {

    /**
     * These fields mirror the argument bundle and are filled in onViewCreated before the child is
     * chosen; a missing key leaves null, false or 0.
     */
    private var date: String? = null
    private var datePickerLong: Long = 0
    private var favSwitchState: Boolean = false
    /**
     * Assigned in onViewCreated just before the commit; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filmDetailFragment : FilmDetailFragment
    private var isBA: Boolean = false
    private var isEmotion: Boolean = false
    private var isFromSearch: Boolean = false
    private var isIntention: Boolean = false
    private var showId: String? = null
    private var slug: String? = null

    /**
     * The theme alone does not make the sheet full height; onStart also changes the layout and the
     * behavior state.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenBottomSheet
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // design_bottom_sheet is the Material container that holds the sheet content; if it is
            // not found, the sheet keeps its default height and state.
            findViewById<View>(R.id.design_bottom_sheet)?.apply {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(this).apply {
                    // Opening expanded with skipCollapsed set means a downward drag hides the
                    // sheet instead of stopping at the collapsed height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // Several keys are literal strings shared with the factories below; if one side is
            // renamed, the lookup silently returns its default.
            showId = getString(PARAM_ID_FILM, null)
            slug = getString("param-slug_film", null)
            date = getString("param-date_film", null)
            isIntention = getBoolean("param-inte_film", false)
            isEmotion = getBoolean("param-emo_film", false)
            isBA = getBoolean("param-ba_film", false)
            isFromSearch = getBoolean(PARAM_FROM_SEARCH, false)
            favSwitchState = getBoolean(PARAM_FAV_SWITCH, false)
            datePickerLong = getLong("param-date_picker", 0L)
        }

        // Picks the detail fragment variant matching the received arguments
        val showId = this.showId
        // Local copies of the mutable fields let the when branches smart-cast them to non-null.
        val slug = this.slug
        val date = this.date
        // Branches are tested from top to bottom and the first match wins. Example: showId set,
        // isFromSearch false, isEmotion true and slug null goes to newInstanceMovieToNote; the
        // same without isEmotion falls to the plain newInstance with datePickerLong. The else
        // branch runs only when showId is null, so it depends on a slug being present.
        filmDetailFragment = when {
            showId != null && isFromSearch -> FilmDetailFragment.newInstance(showId, isFromSearch, favSwitchState)
            slug != null && date != null -> FilmDetailFragment.newInstanceSlugDate(slug, date, favSwitchState)
            slug != null && isBA -> FilmDetailFragment.newInstanceSlugBA(slug, isBA, favSwitchState)
            slug == null && showId != null && isEmotion -> FilmDetailFragment.newInstanceMovieToNote(showId, isEmotion)
            showId != null -> FilmDetailFragment.newInstance(showId, favSwitchState, datePickerLong)
            else -> FilmDetailFragment.newInstanceSlugIntentionEmotion(
                slug!!,
                isIntention,
                isEmotion,
                favSwitchState
            )
        }
        // With allowStateLoss the commit still runs after state has been saved. Replace removes
        // any child already in frame_layout, such as one restored after recreation.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.frame_layout, filmDetailFragment)
        }

        binding.apply {
            imageviewCloseFilm.setOnClickListener{ dismissAllowingStateLoss() }
        }

        // Registered once the view and listeners are set up; the callback is tied to this
        // fragment's lifecycle.
        onBackPressedCallback()
    }

    private fun onBackPressedCallback() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Nothing is popped or dismissed: the whole task goes to the background, and
                // nothing happens if mainActivity is null.
                mainActivity?.moveTaskToBack(true)
            }
        }
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        mainActivity?.onBackPressedDispatcher?.addCallback(this, callback)
    }


    companion object {

        val TAG: String = FilmDetailBottomSheetDialogFragment::class.java.simpleName

        /**
         * These keys are shared with onViewCreated; the remaining keys are written as literals in
         * the factories.
         */
        const val PARAM_ID_FILM = "param-id_film"
        const val PARAM_FROM_SEARCH = "param-from-search"
        const val PARAM_FAV_SWITCH = "param-fav-switch"

        /**
         * datePicker is stored only when positive, so 0 and negative values both read back as 0L.
         * Example: with no other flags, onViewCreated takes the last showId branch and passes that
         * value on.
         */
        fun newInstance(showId: String, datePicker: Long = 0): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                PARAM_ID_FILM to showId
            )
            if (datePicker > 0) {
                args.putLong("param-date_picker", datePicker)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * A null favSwitchState writes no key and reads back as false; with isFromSearch true,
         * onViewCreated takes the first branch.
         */
        fun newInstance(showId: String, isFromSearch: Boolean, favSwitchState: Boolean?): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                PARAM_ID_FILM to showId
            )
            args.putBoolean(PARAM_FROM_SEARCH, isFromSearch)
            favSwitchState?.let{
                args.putBoolean(PARAM_FAV_SWITCH, it)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * No date, BA, intention or emotion flag is set, so onViewCreated falls to the final
         * branch with isIntention and isEmotion both false.
         */
        fun newInstanceSlug(slug: String, favSwitchState: Boolean?): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                "param-slug_film" to slug
            )
            favSwitchState?.let{
                args.putBoolean(PARAM_FAV_SWITCH, it)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * A null date is still written but reads back as null, so the slug-and-date branch is
         * skipped and the final slug branch is used.
         */
        fun newInstanceSlugDate(slug: String, date: String?, favSwitchState: Boolean?): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                "param-slug_film" to slug
            )
            args.putString("param-date_film", date)
            favSwitchState?.let{
                args.putBoolean(PARAM_FAV_SWITCH, it)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * Reaches the final branch because this factory sets neither a date nor the BA flag.
         */
        fun newInstanceSlugIntentionEmotion(slug: String, isIntention: Boolean, isEmotion: Boolean, favSwitchState: Boolean?): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                "param-slug_film" to slug
            )
            args.putBoolean("param-inte_film", isIntention)
            args.putBoolean("param-emo_film", isEmotion)
            favSwitchState?.let{
                args.putBoolean(PARAM_FAV_SWITCH, it)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * With isBA false the slug-and-BA branch is skipped, and the final branch handles it with
         * intention and emotion both false.
         */
        fun newInstanceSlugBA(slug: String, isBA: Boolean, favSwitchState: Boolean?): FilmDetailBottomSheetDialogFragment {
            val args = bundleOf(
                "param-slug_film" to slug
            )
            args.putBoolean("param-ba_film", isBA)
            favSwitchState?.let{
                args.putBoolean(PARAM_FAV_SWITCH, it)
            }
            return FilmDetailBottomSheetDialogFragment().apply {
                arguments = args
            }
        }

    }
}
