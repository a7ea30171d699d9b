/*
 * Builds the home film screen: a featured-film header, a highlighted carousel, category sliders
 * and a prompt shown when no location is known. onViewCreated sets up the views and subscribes to
 * RxBus events. When the app-launch event arrives, current films, settings and highlighted entries
 * are loaded through performOnBackOutOnMain. Every subscription goes into the view model's
 * compositeDisposable. The header, wishlist clicks, feeling callbacks and the login-result handler
 * share the featured-film fields (showFeatureId, showIdSelected, dominantColor). An add to the
 * list may pass through a login screen, and for the carousel that add resumes in onActivityResult.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.rx.observeOnUiThread
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilmSliderAdapter
import app.ui.adapter.FilmsHighlightAdapter
import com.galvitia.cgp.utils.rx.RxBus
import androidx.core.graphics.ColorUtils
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.Highlighted
import com.galvitia.cgp.data.model.db.HomeFeaturing
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnFinishAppLaunchingRoutineAndFragments
import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnHomeFeaturingReadyEvent
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.databinding.FragmentFilmsBinding
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.utils.TextNormalizer
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.utils.AnimationCPGUtils
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmsViewModel
import com.galvitia.cgp.utils.VideoPlayerUtils
import ui.slides.FeatureGate
import app.ui.adapter.PicassoSingleton
import listener.CardActionListener
import listener.OpenFilmListener
import listener.HomeButtonListener
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.ui.activity.MainActivity
import java.text.Normalizer
import java.util.Locale

/**
 * showFeatureId can be given at construction, but initHomeFeaturing overwrites it with the first
 * featured item's showId each time the header loads.
 */
class FilmsFragment(

	private var showFeatureId: String? = null

) : ConnectionBaseFragment<FragmentFilmsBinding>(FragmentFilmsBinding::inflate), CardActionListener {

	/**
	 * Created in onViewCreated with viewLifecycleOwner. Until then it is null, so
	 * animationAddToList does nothing.
	 */
	private var animationCPGUtils: AnimationCPGUtils? = null
	/**
	 * Makes sure view_promotion tracking is tried only once per fragment instance, even though
	 * initHomeFeaturing runs again after login, account fetch and logout.
	 */
	private var isShow = false
	private var mAdapter: FilmSliderAdapter? = null
	private var mHighlightedAdapter: FilmsHighlightAdapter? = null
	/**
	 * Index of the highlighted-carousel row last opened or wishlisted. onFeelingsEvent redraws
	 * only this row.
	 */
	private var positionHighlightedFeelings = 0
	private var showFeatureName: String? = null
	/**
	 * Id of the show whose add-to-list began from the carousel. onActivityResult uses it to resume
	 * the add after login, and the feeling callbacks use it to accept events for that show.
	 */
	private var showIdSelected: String? = null

	/**
	 * The first access creates the view model, scoped to this fragment through the base class's
	 * factory. The other view model below is built the same way.
	 */
	private val mViewModel: FilmsViewModel by lazy { ViewModelProvider(this, factory)[FilmsViewModel::class.java] }
	private val cinemasViewModel: CinemasViewModel by lazy { ViewModelProvider(this, factory)[CinemasViewModel::class.java] }
	/**
	 * Latest result of mViewModel.isAddedToMyList. It decides which of the two wishlist buttons
	 * the animation shows.
	 */
	private var isAddToMyList = true
	/**
	 * Hex string that Color.parseColor reads on every scroll event. changeDominantColor stores the
	 * featured item's colour here before parsing it, and the scroll handler catches any parse
	 * failure and leaves the background as it was.
	 */
	private var dominantColor = "#1B1E22" // Couleur de fond gradient par défaut

	/**
	 * Listener for the highlighted carousel. Besides opening the film, it records the row position
	 * so that a later feelings event redraws that row.
	 */
	private val mOpenFilmListener = object : OpenFilmListener {
		override fun openAllFilms(sectionType: Int?, categoryId: String?) {
			openDialogAllFilms(sectionType, categoryId)
		}

		override fun openFilm(film: String, position: Int) {
			openFilmDetailDialog(film)
			setPositionHighlightedFeelings(position)
		}
	}

	/**
	 * Listener for the category sliders. It opens dialogs in the same way but records no position,
	 * because feelings events redraw only highlighted rows.
	 */
	private val mSliderOpenFilmListener = object : OpenFilmListener {
		override fun openAllFilms(sectionType: Int?, categoryId: String?) {
			openDialogAllFilms(sectionType, categoryId)
		}

		override fun openFilm(film: String, position: Int) {
			openFilmDetailDialog(film)
		}
	}

	private val mHandleHomeButtonListener = object : HomeButtonListener {
		// showIdSelected is stored before the connection check so that onActivityResult and
		// refreshFeelingShow can match this show afterwards. The ALAUNE request code is the one
		// onActivityResult resumes.
		override fun handleAddToMyList(imageView: ImageView, show: Show, position: Int) {
			showIdSelected = show.id
			handlingConnexionStateShowForAddToMyList(
				show.id,
				REQUEST_CODE_CONNECTION_FILMS_ALAUNE,
				"param_from_films_alaune"
			)
			setPositionHighlightedFeelings(position)
		}

		// A null URL does nothing. Otherwise the trailer analytics event is posted before the
		// player opens.
		override fun openTrailer(urlTrailer: String?, titleTrailer: String?, show: Show, videoType: String?) {
			// Lance le player fullscreen
			if (urlTrailer != null) {
				sendMarquageTrailer()
				// For example, a URL containing youtu.be with videoType "mp4" still picks the
				// "youtube" player, because either check is enough.
				val playerType =
					if (isYoutubeVideo(urlTrailer, videoType)) "youtube" else "local"
				VideoPlayerUtils.openVideoPlayer(requireContext(), urlTrailer, playerType)
			}
		}

		// This member is not part of HomeButtonListener. It can be called because a private
		// property keeps the object's own anonymous type. The permission check runs only when
		// mainActivity is non-null, but the analytics event is always posted.
		fun enableGeoLocFilms() {
			val activity = mainActivity
			if (activity != null) {
				MainActivity.checkLocationPermission(activity)
			}
			sendEnableLocationEvent()
		}
	}


	/**
	 * A null or blank URL returns false whatever the type. Otherwise the result is true if type
	 * equals "youtube" ignoring case (a null type gives false) or if the lowercased URL contains
	 * either host. For example, type "YouTube" with any non-blank URL gives true.
	 */
	fun isYoutubeVideo(url: String?, type: String?): Boolean {
		if (url == null || url.isBlank()) return false

		val typeCheck = type.equals("youtube", ignoreCase = true)
		val urlCheck = url.lowercase(Locale.ROOT).let { lower ->
			lower.contains("youtube.com") || lower.contains("youtu.be")
		}

		return typeCheck || urlCheck
	}

	// ---------------------------------------------------------------------
	// Retour de l'écran de connexion
	// ---------------------------------------------------------------------
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// The fragment registers itself again as the feeling-show listener on every activity
		// result, before any add is resumed.
		setFeelingShowListener(this)

		// Only the carousel's request code is resumed here. A login started from the header with
		// REQUEST_CODE_CONNECTION_FILMS gets no follow-up in this method.
		if (Activity.RESULT_OK == resultCode && REQUEST_CODE_CONNECTION_FILMS_ALAUNE == requestCode) {
			// Both a connected user and a remembered carousel show are needed. Otherwise the
			// result is ignored.
			if (mViewModel.userConnected != null && showIdSelected != null) {
				addFilmToMyList(showIdSelected!!, false)
			}
		}
	}

	// ---------------------------------------------------------------------
	// Cycle de vie
	// ---------------------------------------------------------------------
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Registers the view model with the base class's auto-clear mechanism.
		registerViewModelForAutoClear(mViewModel)
		setFeelingShowListener(this)
		// Bound to the view lifecycle rather than the fragment, so animations follow the view
		// created here.
		animationCPGUtils = AnimationCPGUtils(viewLifecycleOwner)

		// The skeleton stays up until the current-films stream emits, completes or fails. Each of
		// those paths hides it.
		binding.skeletonFilmsFragmentBody.visibility = View.VISIBLE
		(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(
			currentContext,
			MarquageParams("home_screen", "homepage")
		)

		// Initialisation des observables RxBus
		initListenRxBus()

		// Initialisation de l'adapter pour la liste des films
		mAdapter = FilmSliderAdapter(currentContext, mSliderOpenFilmListener, mViewModel)
		// Nested scrolling is turned off so that the outer NestedScrollView scrolls the whole
		// page, including this list.
		binding.recylerviewFilmfragment.apply {
			layoutManager = LinearLayoutManager(currentContext)
			itemAnimator = DefaultItemAnimator()
			adapter = mAdapter
			isNestedScrollingEnabled = false
		}

		setupNoGeolocView()
		setupHighlightedRecyclerView()
		setupPatheHomeView()

		// Installed before the first visibility update so the gradient overlay has its base alpha
		// from the start.
		setupScrollListener()
		// A stored latitude of exactly 0F counts as "no location". The same test runs again on
		// every OnGetLocationEvent.
		updateNoGeolocVisibility(locationEnabled = mViewModel.preferencesHelper.getLocationLatitude() != 0F)

		// Fetches and draws the header. onUserAccountFetched and onLogoutEvent call it again to
		// redraw initials and personalised content.
		handleHomeFeaturing()
	}

	private fun setupNoGeolocView() {
		binding.noGeolocView.buttonEnableGeolocFilms.setOnClickListener {
			mHandleHomeButtonListener.enableGeoLocFilms()
		}
		binding.noGeolocView.imagebuttonSearchgeolocFilms.setOnClickListener {
			// Opens the cinema search dialog with "homepage" as its origin label.
			val dialog = CinemaSearchFragment.newInstance("homepage")
			dialog.show(parentFragmentManager, CinemaSearchFragment.TAG)
		}
	}

	private fun setupHighlightedRecyclerView() {
		binding.recyclerviewHighlighted.apply {
			layoutManager = LinearLayoutManager(currentContext)
			isNestedScrollingEnabled = false
		}
	}

	private fun setupPatheHomeView() {

		binding.patheHomeView.root.visibility = View.VISIBLE
		// The pending flag is cleared before the instance is read. If no instance exists, the
		// IllegalStateException propagates out of onViewCreated. initHomeFeaturing repeats this
		// pattern for each image.
		PicassoSingleton.pendingInit = false
		val picasso = PicassoSingleton.instance
			?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
		picasso
			.load(getString(R.string.url_pathe_home_image))
			.placeholder(R.drawable.background_black)
			.into(binding.patheHomeView.imageBackPatheHome)
		binding.patheHomeView.logoPatheHome.setImageResource(R.drawable.pathe_home_nl)
		binding.patheHomeView.buttonDiscoverPatheHome.setOnClickListener {
			// Opens another installed application by its package id. The analytics event below is
			// sent whatever that call does.
			FeatureGate.openApplication(
				currentContext,
				"nl.pathe.thuis"
			)
			val eventParams = MarquageParams(
				eventCategory = "catalog::home_vod_portal",
				eventAction = "click_vod",
				cta_name = "click_vod",
				bloc_name = "vod_portal",
				page_category = "homepage"
			)
			// Envoyez simplement l'événement Marquage
			(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
				eventParams,
				currentContext,
				"click_vod"
			)
		}
	}

	private fun setupScrollListener() {
		// A black-to-transparent overlay from top to bottom behind the logo. Its alpha starts at
		// BASE_LOGO_GRADIENT_ALPHA.
		val gradientOverlay = GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			intArrayOf(Color.BLACK, Color.TRANSPARENT)
		)
		binding.viewLogoGradientOverlay.background = gradientOverlay
		binding.viewLogoGradientOverlay.alpha = BASE_LOGO_GRADIENT_ALPHA

		// scrollProgress is scrollY divided by the app bar height, clamped to 0..1. For example,
		// with an 800 px app bar and scrollY 200, progress is 0.25, the alpha is 0.6 × 0.25 + 0.4
		// = 0.55, and the background is blended a quarter of the way toward black.
		binding.nestedScrollViewFilms.setOnScrollChangeListener { _, _, scrollY, _, _ ->
			val maxScroll = binding.appbarFilm.height
			val scrollProgress = (scrollY.toFloat() / maxScroll).coerceIn(0f, 1f)

			// Alpha qui passe de 0.4 → 1.0
			val alpha = 0.6f * scrollProgress + BASE_LOGO_GRADIENT_ALPHA
			binding.viewLogoGradientOverlay.alpha = alpha

			// Met à jour la couleur du fond
			try {
				// At progress 0 the background is the featured film's dominant colour, and at
				// progress 1 it is pure black.
				val background = ColorUtils.blendARGB(
					Color.parseColor(dominantColor), // couleur du header (par ex. #1B1E22)
					Color.BLACK, // couleur finale visée
					scrollProgress
				)
				binding.coordinatorFilms.setBackgroundColor(background)
			} catch (_: Exception) {}
		}
	}

	// ---------------------------------------------------------------------
	// Observables RxBus
	// ---------------------------------------------------------------------
	private fun initListenRxBus() {
		// All bus subscriptions share the view model's disposable bag, so they are disposed
		// together with it. Only OnUserAccountFetched has an error handler, which goes to
		// onFeelingsError.
		val bag = mViewModel.compositeDisposable

		RxBus.listen(OnGetLocationEvent::class.java)
			.subscribe(::onLocationEvent)
			.also(bag::add)

		RxBus.listen(OnFinishAppLaunchingRoutineAndFragments::class.java)
			.subscribe(::onAppLaunchingFinished)
			.also(bag::add)

		RxBus.listen(OnGetFeelingsEvent::class.java)
			.subscribe(::onFeelingsEvent)
			.also(bag::add)

		RxBus.listen(OnUpdateFeelingsEvent::class.java)
			.subscribe(::onUpdateFeelingsEvent)
			.also(bag::add)

		RxBus.listen(OnUserAccountFetched::class.java)
			.subscribe(::onUserAccountFetched, ::onFeelingsError)
			.also(bag::add)

		RxBus.listen(OnLogout::class.java)
			.subscribe(::onLogoutEvent)
			.also(bag::add)

		RxBus.listen(OnGetFeelingShowsEvent::class.java)
			.subscribe(::onFeelingShowsEvent)
			.also(bag::add)
	}

	/**
	 * The event's content is ignored. Visibility is worked out again from the stored latitude.
	 */
	private fun onLocationEvent(@Suppress("UNUSED_PARAMETER") event: OnGetLocationEvent) {
		updateNoGeolocVisibility(locationEnabled = mViewModel.preferencesHelper.getLocationLatitude() != 0F)
	}

	private fun onAppLaunchingFinished(@Suppress("UNUSED_PARAMETER") event: OnFinishAppLaunchingRoutineAndFragments) {
		// The three handlers cover next, error and complete. Each of them hides the skeleton,
		// whichever way the stream ends.
		mViewModel.getCurrentFilms().performOnBackOutOnMain(mViewModel.schedulerProvider)
			.subscribe(
				{ onAppLaunchingRoutineDone(it) },
				::onCurrentFilmsError,
				::hideSkeleton
			).also { mViewModel.compositeDisposable.add(it) }

		// Settings fill the category sliders. A failure is only logged.
		mViewModel.settings.performOnBackOutOnMain(mViewModel.schedulerProvider)
			.subscribe(::onSettingsLoaded, ::onSettingsError)
			.also { mViewModel.compositeDisposable.add(it) }

		// Highlighted ids lead to one show request per id in loadHighlightedShows.
		mViewModel.hightlighted.performOnBackOutOnMain(mViewModel.schedulerProvider)
			.subscribe(::onHighlightedLoaded, ::onHighlightedError)
			.also { mViewModel.compositeDisposable.add(it) }
	}

	private fun onFeelingsEvent(@Suppress("UNUSED_PARAMETER") event: OnGetFeelingsEvent) {
		// Redraws only the remembered carousel row, and does nothing if the carousel adapter has
		// not been built yet. The header's add-to-list state is then refreshed.
		mHighlightedAdapter?.notifyItemChanged(positionHighlightedFeelings)
		refreshFeelingHeadlineVideo()
	}

	private fun onUpdateFeelingsEvent(event: OnUpdateFeelingsEvent) {
		// Dès que la réponse contient l'id du film, on masque le loader "add to my list"
		val feelingResponse = event.feelingResponse
		// The loader shown by handleClickAddToMyList is hidden only when the response carries a
		// show id. Otherwise it stays visible.
		if (feelingResponse?.show?.id != null) {
			hideLoadingAddToMyList()
		}
	}

	private fun onUserAccountFetched(@Suppress("UNUSED_PARAMETER") event: OnUserAccountFetched) {
		// After an account fetch, the listener is registered again and the header is rebuilt,
		// since initials and the favourite genre may have changed. The add-to-list state is then
		// refreshed.
		setFeelingShowListener(this@FilmsFragment)
		handleHomeFeaturing()
		refreshFeelingHeadlineVideo()
	}

	private fun onFeelingsError(throwable: Throwable) {
		// A throwable without a message logs nothing.
		val message = throwable.message
		if (message != null) {
			AppLogger.logger?.log(LogLevel.ERROR, "${tagClassName} : $message")
		}
	}

	/**
	 * After logout, the header is rebuilt without user data and every slider row is redrawn. The
	 * featured button state is recomputed; with no connected user the intention is null.
	 */
	private fun onLogoutEvent(@Suppress("UNUSED_PARAMETER") event: OnLogout) {
		handleHomeFeaturing()
		mAdapter?.notifyDataSetChanged()

		refreshFeelingHeadlineVideo()

		FeatureGate.log(MapUtils.logTag, "highlight FilmsFragment: ")
	}

	/**
	 * Forwards the received feeling shows to the base class refresh after registering this
	 * fragment again as the listener.
	 */
	private fun onFeelingShowsEvent(event: OnGetFeelingShowsEvent) {
		setFeelingShowListener(this@FilmsFragment)
		refreshFeelingShowList(event.feelingShows)
	}

	// ---------------------------------------------------------------------
	// Outils UI
	// ---------------------------------------------------------------------
	private fun setHeightFeaturingPoster() {
		// Only on phones: the app bar becomes percentMea of the screen height, for example 2000 px
		// × 0.78 = 1560 px. Tablets keep the height from the layout.
		if (!currentContext.resources.getBoolean(R.bool.isTablet)) {
			binding.appbarFilm.layoutParams.height =
				(currentContext.resources.displayMetrics.heightPixels * percentMea).toInt()
		}
	}

	private fun refreshFeelingHeadlineVideo() {
		// Does nothing until a featured show id is known.
		showFeatureId?.let { getFeelingAndDisplayFeelingIconAndText2(it) }
	}

	// ---------------------------------------------------------------------
	// Marquages analytics
	// ---------------------------------------------------------------------
	fun sendMarquageTrailer() {
		(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("CTA_Film_trailer")
	}

	private fun sendEnableLocationEvent() {
		(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("CTA_cinemas_screen_activer la géolocalisation")
	}

	fun sendTrackingEcommerceScreenView() {
		// Tracking requires the page to be at or within 10 px of the top and a featured show id to
		// be known. Otherwise nothing is sent.
		val scrollPosition = binding.nestedScrollViewFilms.scrollY
		AppLogger.logger?.log(LogLevel.INFO, "${tagClassName} : scrollPosition $scrollPosition")
		if (scrollPosition <= 10) {
			showFeatureId?.let { id ->
				(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendMarquageAsync(
					"view_promotion",
					showFeatureName,
					id,
					currentContext,
					MarquageParams()
				)
			}
		}
	}

	companion object {
		/** A tap on a wishlist button of the featured film (DispatchClickListener kind 3). */
		@JvmStatic
		fun onFilmsFilterClick(fragment: FilmsFragment, featuring: HomeFeaturing, label: String, view: View?) {
			// Takes the same path as the header's two wishlist buttons, including analytics and
			// the feature-gated add.
			fragment.onWishlistClick(featuring, label)
		}

		// Request codes utilisés pour "add to my list"
		const val REQUEST_CODE_CONNECTION_FILMS = 2013
		/**
		 * The only request code that onActivityResult resumes.
		 */
		const val REQUEST_CODE_CONNECTION_FILMS_ALAUNE = 2014
		/**
		 * Alpha of the logo overlay at the top. The scroll handler adds up to 0.6, reaching 1.0
		 * when fully scrolled.
		 */
		private const val BASE_LOGO_GRADIENT_ALPHA = 0.4f
	}



	/** HANDLE HOME FEATURING */

	private fun handleHomeFeaturing() {

		// The poster height is set before the fetch, so the layout is sized while the request
		// runs.
		setHeightFeaturingPoster()

		// Récupérer le compte utilisateur
		val userAccount = mViewModel.realmDataSource.findUserAccount()
		val userName = userAccount?.name
		val favoriteGenre = userAccount?.statTopFilmCategory?.let { category ->
			// Suppression des accents du genre favori
			val text = Normalizer.normalize(category, Normalizer.Form.NFD)
			TextNormalizer.diacriticsPattern.replace(text, "")
		}

		// Gestion de l'affichage du nom ou de l'avatar
		handleDisplayIconProfileOrName(userName)

		// Assumes the view model's language logic is a CPGLanguageLogic. Any other implementation
		// throws ClassCastException here.
		val language = (mViewModel.languageLogic as CPGLanguageLogic).language

		// On success the header is drawn first, and only then is OnHomeFeaturingReadyEvent
		// published, so listeners see a built header. On failure the message and cause are only
		// logged, and the header keeps its previous content.
		mViewModel.compositeDisposable.add( mViewModel.dataRepository.fetchHomeFeaturing(language, favoriteGenre).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
			{
				initHomeFeaturing(it)
				RxBus.publish(OnHomeFeaturingReadyEvent())
			},
			{
				FeatureGate.log(tagClassName,
					"fetchHomeFeaturing message ${it.message}"
				)
				FeatureGate.log(tagClassName,
					"fetchHomeFeaturing cause ${it.cause}"
				)
				it.printStackTrace()
			}
		) )
	}

	private fun handleDisplayIconProfileOrName(name: String? = null) {
		// Initials appear only for a connected user with a name. Each space-separated part gives
		// its first character, so "first second" becomes "fs". An empty part from a double space
		// adds nothing.
		if (mViewModel.isUserConnected && name != null) {

			with(binding) {
				textViewMalistFilm.visibility = View.VISIBLE
				// INVISIBLE rather than GONE keeps the avatar's space, so both states occupy the
				// same area.
				imageviewMalistFilm.visibility = View.INVISIBLE

				// Initiales du nom de l'utilisateur
				val newText = name.split(" ").joinToString("") { it.take(1) }
				textViewMalistFilm.text = newText
			}
		} else {
			with(binding) {
				textViewMalistFilm.visibility = View.INVISIBLE
				imageviewMalistFilm.visibility = View.VISIBLE
			}
		}
	}

	private fun initHomeFeaturing(homeFeaturing: List<HomeFeaturing>) {

		binding.constraintLayoutTabbarFilmsTitle.visibility = View.VISIBLE
		binding.imageviewSearchFilms.setOnClickListener {
			val params = MarquageParams(
				eventCategory = "catalog::home_header",
				eventAction = "click_search",
				cta_name = "click_search",
				bloc_name = "header",
				page_category = "homepage"
			)
			(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
				params,
				currentContext,
				"click_search"
			)
			// The search icon does not open a screen itself. It switches the bottom navigation to
			// the explorer tab.
			mainActivity?.binding?.bottomNavigation?.selectedItemId = R.id.explorerfragment
		}
		binding.imageviewMalistFilm.setOnClickListener {
			// A logged-out user is sent to the account screen. A connected user gets the all-films
			// dialog with section 1 and category "-2".
			if (!mViewModel.isUserConnected) {
				mainActivity?.openAccount()
			} else {
				openDialogAllFilms(1, "-2")
			}
		}
		// This text view is visible only for connected users, because
		// handleDisplayIconProfileOrName shows it only then.
		binding.textViewMalistFilm.setOnClickListener {
			val params = MarquageParams(
				eventCategory = "catalog::home_header",
				eventAction = "click_account",
				cta_name = "click_account",
				bloc_name = "header",
				page_category = "homepage"
			)
			(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
				params,
				currentContext,
				"click_account"
			)
			mainActivity?.openAccount()
		}


		// Only the first item is used and later items are ignored. An empty list changes nothing,
		// so showFeatureId keeps its earlier value.
		homeFeaturing.forEachIndexed { index, homeFeaturingItem ->

			if (index == 0) {
				// These are set before the blank-id check, so an item with a blank id still
				// becomes the tracked and refreshed featured show, even though its visuals are
				// skipped.
				showFeatureId = homeFeaturingItem.showId
				showFeatureName = homeFeaturingItem.title

				if (!isShow) {
					isShow = true
					sendTrackingEcommerceScreenView()
				}

				// A blank item id skips the images, colour, click handlers and wishlist buttons,
				// leaving whatever an earlier load drew.
				if (!homeFeaturingItem.id.isNullOrBlank()) {

					homeFeaturingItem.showImage?.let { image ->
						AppLogger.logger?.log(LogLevel.INFO, "${tagClassName} : image $image")
						// --- Background image ---
						PicassoSingleton.pendingInit = false
						val picasso = PicassoSingleton.instance
							?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
						picasso
							.load(image.auto)
							.into(binding.imageviewMisenavantBackground)
					}

					// Also changes the base colour that the scroll handler blends toward black.
					homeFeaturingItem.backdropDominantColor?.let {
						changeDominantColor(it)
					}

					binding.imageviewMisenavantBackground.setOnClickListener { _ ->
						openFilmDetailDialog(homeFeaturingItem.showId)
						(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendMarquageAsync(
							"select_promotion",
							homeFeaturingItem.title,
							homeFeaturingItem.showId,
							currentContext,
							MarquageParams(event_location = "zone")
						)
					}

					// --- Title image or text ---
					homeFeaturingItem.titleImage?.let { titleImage ->
						binding.imageviewMisenavantTitle.visibility = View.VISIBLE
						// When a title image exists, it replaces the text title. The let block
						// ends in a Unit-returning call, so the run branch below runs only when
						// titleImage is null.
						binding.textviewMisenavantTitle.visibility = View.GONE
						PicassoSingleton.pendingInit = false
						val picasso = PicassoSingleton.instance
							?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
						picasso
							.load(titleImage.auto)
							.into(binding.imageviewMisenavantTitle)
					} ?: run {
						// Without a title image, the text title is shown with the item's title.
						binding.imageviewMisenavantTitle.visibility = View.GONE
						binding.textviewMisenavantTitle.visibility = View.VISIBLE
						binding.textviewMisenavantTitle.text = homeFeaturingItem.title
					}

					// Recomputes which wishlist button is shown for the new featured id.
					refreshFeelingHeadlineVideo()


					// ---- : onClick pour "Ajouter à ma liste"
					setupWishlistButton(
						binding.buttonAddToMyList,
						homeFeaturingItem,
						"add_to_wishlist"
					)

					// ---- :  onClick pour "Supprimer de ma liste"
					setupWishlistButton(
						binding.buttonAddToMyListActive,
						homeFeaturingItem,
						"remove_from_wishlist"
					)
				}
			}

		}
	}

	// Méthode helper pour gérer le clic sur les boutons wishlist
	private fun setupWishlistButton(
		button: View,
		homeFeaturingItem: HomeFeaturing,
		marquageEvent: String
	) {
		// Both wishlist buttons use the same handler and differ only in the event name. The
		// animation decides which one is visible.
		button.setOnClickListener { onWishlistClick(homeFeaturingItem, marquageEvent) }
	}

	/**
	 * Sends two analytics events, a select_promotion and a header event named after the button,
	 * and then the gated add-to-list step.
	 */
	private fun onWishlistClick(homeFeaturingItem: HomeFeaturing, marquageEvent: String) {
		run {
			(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendMarquageAsync(
				"select_promotion",
				homeFeaturingItem.title,
				homeFeaturingItem.showId,
				currentContext,
				MarquageParams(event_location = "bouton +")
			)

			val marquageEventParams = MarquageParams(
				eventCategory = "catalog::home_header",
				bloc_name = "header",
				page_category = "homepage",
				eventAction = marquageEvent,
				cta_name = marquageEvent,
				eventLabel = homeFeaturingItem.title,
				product_name = homeFeaturingItem.title,
				film_id = homeFeaturingItem.id
			)

			(mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
				marquageEventParams,
				currentContext,
				marquageEvent
			)

			// Logique commune de gestion
			handleChangingAddToListAndAnimation(homeFeaturingItem)
		}
	}

	/**
	 * The connection and add step runs only when FeatureGate.isEnabled(1) is true. Otherwise the
	 * click only sends analytics. showIdSelected is not set here.
	 */
	private fun handleChangingAddToListAndAnimation(showFeature: HomeFeaturing) {
		if (FeatureGate.isEnabled(1)) {
			handlingConnexionStateShowForAddToMyList(
				showFeature.showId,
				REQUEST_CODE_CONNECTION_FILMS,
				"param_from_films"
			)
		}
	}

	/**
	 * Empty on purpose: this screen reacts to single feeling shows, not to the whole feelings
	 * list.
	 */
	override fun refreshFeelingList(feelings: List<Feeling>) {}

	/**
	 * The listener is shared, so only events for the featured or selected show are acted on. Here
	 * the add runs with true, while the click path passes false.
	 */
	override fun refreshFeelingShow(feelingShow: FeelingShow) {
		// Vérifier si le feelingShow correspond à notre show
		if (feelingShow.showId == showFeatureId || feelingShow.showId == showIdSelected) {
			addFilmToMyList(feelingShow.showId, true)
		}
	}

	/**
	 * Ignores shows that this screen does not own. The loader shown here is hidden by
	 * onUpdateFeelingsEvent once the response carries a show id.
	 */
	override fun handleClickAddToMyList(showId: String, userAccount: UserAccount) {
		if (showId != showFeatureId && showId != showIdSelected) return
		showLoadingAddToMyList()
		addFilmToMyList(showId, false)
	}

	override fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount) {}

	/**
	 * The intention is read from the local store only for a connected user and is null otherwise.
	 * The buttons are animated only when the id is the featured show. Carousel ids update nothing
	 * here.
	 */
	private fun getFeelingAndDisplayFeelingIconAndText2(showId: String) {
		// Mise à jour de l'état "Ajouter à ma liste"
		val now = SystemClock.elapsedRealtime()
		val lastClick = CommonUtils.lastClickTime
		AppLogger.logger?.log(LogLevel.INFO, "Time :  lastClickTime: $lastClick delta: ${now - lastClick}")
		// CommonUtils.lastClickTime is stamped when more than 1000 ms have passed since it was
		// last touched; the refresh itself always runs.
		if (now - lastClick > 1000) {
			CommonUtils.lastClickTime = now
		}
		var feelingIntention: Int? = null
		if (isUserConnected()) {
			feelingIntention = mViewModel.realmDataSource.findFeelingById(showId)?.intention
		}
		if (showId == showFeatureId) {
			animationAddToList(feelingIntention)
		}
	}

	private fun animationAddToList(intention: Int?) {
		// The view model turns the intention, possibly null, into a boolean. The animation then
		// swaps between the inactive and active buttons.
		isAddToMyList = mViewModel.isAddedToMyList(intention)
		animationCPGUtils?.animationButtonsAddToList(
			isAddToMyList,
			binding.buttonAddToMyList,
			binding.buttonAddToMyListActive
		)
	}

	private fun updateNoGeolocVisibility(locationEnabled: Boolean) {
		// The status must be one of these two strings for the prompt to be possible.
		val isAroundMeStatus = cinemasViewModel.getCinemaCompareStatus() in listOf(
			"status_around_me",
			"NO_PERMISSION"
		)
		// The prompt shows only when all three hold: no location, not single-cinema mode, and one
		// of those statuses. For example, single-cinema mode with no location hides the prompt.
		val shouldShowNoGeoloc = locationEnabled.not() &&
				!mViewModel.isSingleCinemaMode &&
				isAroundMeStatus

		binding.noGeolocView.root.visibility = if (shouldShowNoGeoloc) View.VISIBLE else View.GONE

		mAdapter?.let { adapter ->
			adapter.locationEnabled = locationEnabled || mViewModel.isSingleCinemaMode
			adapter.notifyDataSetChanged()
		}

		// Inside the prompt, the section title is hidden while the adapter has no films.
		if (shouldShowNoGeoloc) {
			binding.noGeolocView.textviewListcategorieTitle.visibility =
				if (mAdapter?.films?.isEmpty() == true) View.GONE else View.VISIBLE
		}
	}

	private fun loadHighlightedShows(highlightedList: List<Highlighted>) {
		// An empty list hides the carousel and makes no requests.
		if (highlightedList.isEmpty()) {
			binding.recyclerviewHighlighted.visibility = View.GONE
			return
		}

		// One request is made per id, and remainingRequests counts down on each success or
		// failure. The adapter is built once, when the last callback arrives. Shows are in
		// completion order, not input order. For example, with 3 ids and one failure, the carousel
		// gets 2 shows after the third callback.
		val completedRequests = highlightedList.size
		var remainingRequests = completedRequests
		val shows = ArrayList<Show>()

		for (highlighted in highlightedList) {
			// Results come back through performOnBackOutOnMain, and the counter and list are
			// changed only inside these callbacks.
			mViewModel.compositeDisposable.add(mViewModel.fetchShowById(highlighted.id).performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
				{ show ->
					shows.add(show)
					remainingRequests--
					if (remainingRequests == 0) {
						mHighlightedAdapter = FilmsHighlightAdapter(
							currentContext,
							shows,
							mViewModel,
							mOpenFilmListener,
							mHandleHomeButtonListener
						)
						binding.recyclerviewHighlighted.adapter = mHighlightedAdapter
						binding.recyclerviewHighlighted.visibility = View.VISIBLE
					}
				},
				{ throwable ->
					AppLogger.logger?.log(LogLevel.ERROR, "${tagClassName} : loadHighlightedShows error: ${throwable.message}")
					// A failing last request still builds the carousel from the shows already
					// received. If every request failed, the carousel keeps its previous adapter
					// and visibility.
					remainingRequests--
					if (remainingRequests == 0 && shows.isNotEmpty()) {
						mHighlightedAdapter = FilmsHighlightAdapter(
							currentContext,
							shows,
							mViewModel,
							mOpenFilmListener,
							mHandleHomeButtonListener
						)
						binding.recyclerviewHighlighted.adapter = mHighlightedAdapter
						binding.recyclerviewHighlighted.visibility = View.VISIBLE
					}
				}
			) )
		}
	}

	private fun changeDominantColor(color: String) {
		try {
			// The colour is stored before parsing. If parsing throws, the two gradients keep their
			// previous backgrounds and only a log line is written.
			dominantColor = color
			val transparent = currentContext.getColor(R.color.transparent)
			val target = Color.parseColor(color)

			// Transparent at the top fading to the colour at the bottom under the info area. The
			// slider gradient below runs the opposite way, so both meet in the same colour.
			val gradient1 = GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				intArrayOf(transparent, target)
			).apply { cornerRadius = 0f }

			val gradient2 = GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP,
				intArrayOf(transparent, target)
			).apply { cornerRadius = 0f }

			binding.viewBgGradientInfo.background = gradient1
			binding.viewBgGradientSlider.background = gradient2

		} catch (exception: Exception) {
			AppLogger.logger?.log(LogLevel.ERROR, "changeDominantColor home : error: ${exception.message}")
		}
	}

	private fun showLoadingAddToMyList() {
		binding.progressbarAddToList.visibility = View.VISIBLE
	}

	private fun hideLoadingAddToMyList() {
		binding.progressbarAddToList.visibility = View.GONE
	}

	fun getPositionHighlightedFeelings(): Int = positionHighlightedFeelings

	private fun onSettingsLoaded(settings: Settings) {
		val categoriesFavorites = ArrayList(settings.categories)
		// Returns early without an adapter. Otherwise the adapter's films and categories are both
		// replaced by the settings categories.
		val filmAdapter = mAdapter ?: return
		val viewModel = filmAdapter.filmsViewModel
		val films = filmAdapter.films
		val categories = filmAdapter.categories
		films.clear()
		categories.clear()
		films.addAll(categoriesFavorites)
		categories.addAll(categoriesFavorites)
		// Each category loads its shows on its own, and any failure is ignored. Categories with
		// allMovies true load all their shows, observed on the UI thread. All others, including a
		// null allMovies, use the slider observable.
		for (categorie in categoriesFavorites) {
			if (categorie.allMovies == true) {
				// Uses the adapter's view model, which is mViewModel as passed when the adapter
				// was created, so these disposables share the same bag.
				viewModel.compositeDisposable.add( viewModel.getAllShowsOfCategory(categorie.id).observeOnUiThread().subscribe(
					{ shows ->
						filmAdapter.setCategoryFilms(categorie, shows)
					},
					{ }
				) )
			} else {
				viewModel.compositeDisposable.add( viewModel.getShowsForSliderObservable(categorie).performOnBackOutOnMain(viewModel.schedulerProvider).subscribe(
					{ shows ->
						filmAdapter.setCategoryFilms(categorie, shows)
					},
					{ }
				) )
			}

		}
	}

	fun setPositionHighlightedFeelings(positionHighlightedFeelings: Int) {
		this.positionHighlightedFeelings = positionHighlightedFeelings
	}

	/**
	 * Fraction of the screen height given to the featured poster on phones.
	 */
	private val percentMea = 0.78

	private fun onCurrentFilmsError(throwable: Throwable) {
		AppLogger.logger?.log(LogLevel.ERROR, "${tagClassName} : getCurrentFilms error")
		// A failure of the current-films stream also hides the skeleton, so the page is never left
		// loading.
		binding.skeletonFilmsFragmentBody.visibility = View.GONE
		throwable.printStackTrace()
	}

	/**
	 * Completion handler of the current-films stream.
	 */
	private fun hideSkeleton() {
		binding.skeletonFilmsFragmentBody.visibility = View.GONE
	}


	private fun onAppLaunchingRoutineDone(films: List<Show>) {
		AppLogger.logger?.log(LogLevel.INFO, "${tagClassName} : OnFinishAppLaunchingRoutineAndFragments")
		binding.skeletonFilmsFragmentBody.visibility = View.GONE
		mAdapter?.apply {
			// The adapter gets a copy of the list, so later changes to the stream's list do not
			// reach it, and every row is redrawn.
			currentShows = ArrayList(films)
			notifyDataSetChanged()
		}
	}

	private fun onSettingsError(throwable: Throwable) {
		AppLogger.logger?.log(LogLevel.ERROR, "${tagClassName} : getSettings error")
		throwable.printStackTrace()
	}

	private fun onHighlightedLoaded(highlightedShows: List<Highlighted>) {
		loadHighlightedShows(highlightedShows)
	}

	/**
	 * A highlighted-list failure only logs, and the carousel keeps its current visibility.
	 */
	private fun onHighlightedError(throwable: Throwable) {
		AppLogger.logger?.log(LogLevel.ERROR, "${tagClassName} : getHightlighted error")
		throwable.printStackTrace()
	}

}
