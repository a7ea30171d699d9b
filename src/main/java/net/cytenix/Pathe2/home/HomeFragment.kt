/*
 * Builds the home screen as a list of content sections managed by the base content fragment. It
 * seeds an ad, optional stickers and quick buttons, then subscribes to services for banners,
 * cinemas, news and top films, putting each result into the list and refreshing the adapter on
 * every emission. A bottom popup fragment lives in a container under the list. The list's bottom
 * padding is kept equal to that container's height plus the system bottom inset. Both values are
 * stored as view tags on the section view, so either listener can recompute the sum.
 */
package net.cytenix.Pathe2.home

import timber.log.Timber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Article
import net.cytenix.Pathe2.data.entity.Banner
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.MovieLists
import net.cytenix.Pathe2.home.components.FilterableCinemaListComponent
import net.cytenix.Pathe2.home.components.NewsComponent
import net.cytenix.Pathe2.home.components.StickersCallbacks
import net.cytenix.Pathe2.home.components.StickersComponent
import net.cytenix.Pathe2.images.AdService.AdPlacement.HOME
import net.cytenix.Pathe2.stickers.BaseContentFragment

class HomeFragment : BaseContentFragment() {

    /**
     * Container that hosts the popup fragment; its measured height feeds the list's bottom
     * padding.
     */
    @BindView(R.id.bottom_fragment)
    protected lateinit var bottomFragment: ViewGroup

    /**
     * Sums the two padding tags, with a missing or non-Int tag counting as 0, and keeps the other
     * three paddings. For example, a 120px popup and a 48px inset give 168px. Nothing happens
     * while _rvSectionView is null.
     */
    private fun applyBottomPadding() {
        val popupPadding: Int = _rvSectionView?.getTag(R.id.home_bottom_padding_popup_fragment) as? Int
                ?: 0
        val insetsPadding: Int = _rvSectionView?.getTag(R.id.home_bottom_padding_insets) as? Int ?: 0
        _rvSectionView?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                popupPadding + insetsPadding
            )
        }
    }

    /**
     * Each listener stores only its own value and then recomputes the total, so updates from
     * either source never overwrite the other's contribution.
     */
    private fun installInsetsListeners(view: View) {
        // The insets are returned unchanged, so this listener does not consume them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottomInset: Int = insets.systemWindowInsetBottom
            _rvSectionView?.setTag(R.id.home_bottom_padding_insets, bottomInset)
            applyBottomPadding()
            insets
        }
        // Padding is recomputed only when the height actually changes. A layout pass at the same
        // size is ignored, while a height going from 0 to 120 stores 120.
        bottomFragment.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val height = bottom - top
            if (oldBottom - oldTop != height) {
                _rvSectionView?.setTag(R.id.home_bottom_padding_popup_fragment, height)
                applyBottomPadding()
            }
        }
        // Requests an insets dispatch so the listener receives the current insets without waiting
        // for the next system change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * The root is not attached here because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * The popup fragment is added only if the container does not already hold a
     * BottomPopupFragment. This keeps repeated resumes or a restored fragment state from stacking
     * duplicates.
     */
    override fun onResume() {
        super.onResume()
        if (childFragmentManager.findFragmentById(R.id.bottom_fragment) !is BottomPopupFragment) {
            val bottomPopupFragment = BottomPopupFragment()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.bottom_fragment, bottomPopupFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Listeners are installed before the early return, so every recreated view gets its padding
     * handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installInsetsListeners(view)

        // When contents already exist, the adapter is only refreshed. No new service subscriptions
        // are made, so the old sections are reused instead of being fetched again.
        if (hasContents()) {
            refreshAdapter()
            return
        }

        // The ad section carries the HOME placement. The quick buttons section has no data.
        val adContent = Content(Content.Type.HOME_AD, listOf(HOME))
        val quickButtons = Content(Content.Type.PLF_QUICKBUTTONS, null)

        // Initial content
        if (stickersPreferences.shouldShowStickers()) {
            // The stickers section is included only while the preferences allow it. Its callbacks
            // handle opening the external app and dismissing the section.
            val stickersContent = Content(Content.Type.STICKERS, object : StickersCallbacks {

                override fun onOpenRequested(stickersComponent: StickersComponent) {
                    stickersTracker.trackStickersOpened()
                    openExternalApp("nl.pathe.stickers", "Example Cinema Emotes")
                }

                // Closing first asks for confirmation. The cancel button has no listener, so it
                // only dismisses the dialog.
                override fun onCloseRequested(stickersComponent: StickersComponent) {
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    dialogBuilder.setTitle(R.string.stickers_component_close_alert_title)
                    dialogBuilder.setMessage(R.string.stickers_component_close_alert_message)
                    dialogBuilder.setNegativeButton(
                        getString(R.string.stickers_component_close_alert_cancel),
                        null
                    )
                    dialogBuilder.setPositiveButton(
                        getString(R.string.stickers_component_close_alert_close)
                    ) { _, _ ->
                        stickersTracker.trackStickersClosed()
                        // Hiding in the preferences stops later views from adding the section. The
                        // current copy is then removed and the adapter refreshed so the section
                        // disappears right away.
                        stickersPreferences.hideStickers()
                        removeContentsOfType(Content.Type.STICKERS)
                        refreshAdapter()
                    }
                    dialogBuilder.show()
                }

            })

            // The stickers section is placed between the ad and the quick buttons. The
            // asynchronous sections are added later through putContent as their streams emit. Each
            // subscription goes into disposables, and errors are only logged.
            addContents(listOf(adContent, stickersContent, quickButtons))
        } else {
            addContents(listOf(adContent, quickButtons))
        }

        // Banner
        disposables.add(
            _movieService.getBanners("homepage_carousel").toObservable()
                .subscribeBy(
                    onError = { Timber.e(it, "Banners could not be fetched!") },
                    onNext = { banners: List<Banner> ->
                        putContent(Content(Content.Type.MOVIE_CAROUSEL, banners))
                        refreshAdapter()
                    }
                )
        )
        // Cinemas.
        disposables.add(
            Observable.combineLatest(
                _cinemaService.allCinemasSubject,
                _cinemaService.favoriteCinemasSubject,
                _cinemaService.nearbyCinemasSubject
            ) { first, second, third -> Triple(first, second, third) }
                .subscribeBy(
                    onError = { Timber.e(it, "Error getting cinema info in cinema overview!") },
                    onNext = { data: Triple<List<Cinema>, List<Cinema>, List<Cinema>> ->
                        putContent(
                            Content(
                                Content.Type.CINEMAS,
                                FilterableCinemaListComponent.ComponentData(
                                    true,
                                    true,
                                    false,
                                    sessionTracker.isLoggedIn,
                                    null,
                                    data.first,
                                    data.second,
                                    data.third
                                )
                            )
                        )
                        refreshAdapter()
                    }
                )
        )

        // News.
        disposables.add(
            articleService.getArticles()
                .subscribeBy(
                    onError = { Timber.e(it, "Error getting articles from the API!") },
                    onNext = { articles: List<Article> ->
                        putContent(
                            Content(
                                Content.Type.NEWS,
                                NewsComponent.NewsContent(articles)
                            )
                        )
                        refreshAdapter()
                    }
                )
        )

        // Top Movies
        disposables.add(
            _movieService.getMovieLists(null)
                .subscribeBy(
                    onError = { Timber.e(it, "Error getting movie lists from the API!") },
                    onNext = { movieLists: MovieLists ->
                        putContent(Content(Content.Type.TOP_FILMS, movieLists))
                        refreshAdapter()
                    }
                )
        )
    }

    companion object Factory {
        /**
         * Creates the fragment with no arguments, since all of its content comes from services
         * after the view is created.
         */
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }
}
