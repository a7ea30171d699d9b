/*
 * Shows a list of cinemas in a two-column grid, filtered by a favorites, all or nearby tab, or
 * with the tabs hidden. bind stores the payload and builds the three tabs (or hides them when
 * noTabs), then picks the first tab to show. Tab selection and the action button both go through
 * showTab. showTab builds the list items, sorts them, cuts the list to a visible count, and sets
 * the visibility of the button and the empty-favorites text. The shared tabChanged flag decides
 * whether the list is cut short: switching to a different tab sets it, and expanding clears it.
 */
package net.cytenix.Pathe2.home.components

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.MenuItem
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.OpenMenuItemEvent
import net.cytenix.Pathe2.home.adapter.CinemasAdapter
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.images.CityService
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.LocationService
import net.cytenix.Pathe2.util.NetworkUtils
import org.greenrobot.eventbus.EventBus

class FilterableCinemaListComponent(itemView: View) : BaseComponent<FilterableCinemaListComponent.ComponentData>(itemView) {

	/**
	 * Payload handed to bind. showTab treats null cinema lists as empty, and bind uses preferTab
	 * only when the tabs are shown.
	 */
	data class ComponentData(
			val noTabs: Boolean,
			val isExpandable: Boolean,
			val askForPermissions: Boolean,
			val allowFavoriteAction: Boolean,
			val preferTab: Content.Type?,
			val allCinemas: List<Cinema>?,
			val favoriteCinemas: List<Cinema>?,
			val nearbyCinemas: List<Cinema>?
	)

	@BindView(R.id.tabLayout)
	protected lateinit var tabLayout: TabLayout

	@BindView(R.id.recyclerView)
	protected lateinit var recyclerView: RecyclerView

	@BindView(R.id.btn_action)
	protected lateinit var actionButton: Button

	@BindView(R.id.no_favorites_text)
	protected lateinit var noFavoritesText: View

	@Inject
	lateinit var citySessionService: CityService

	@Inject
	lateinit var cinemaService: CinemaService

	@Inject
	lateinit var imageService: ImageService

	@Inject
	lateinit var eventBus: EventBus

	@Inject
	lateinit var locationService: LocationService

	private val adapter: CinemasAdapter

	private val layoutManager: GridLayoutManager

	private var componentData: ComponentData? = null

	var selectedTab = Content.Type.FAVORITE_CINEMAS
		private set

	/**
	 * True when the current tab was just switched to, so an expandable list is cut to a few rows
	 * and offers the action button to expand it.
	 */
	private var tabChanged = true

	init {
		// Injection must run before the adapter is built, because CinemasAdapter takes
		// cinemaService, a lateinit field that throws if read before it is set.
		BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
		ButterKnife.bind(this, itemView)
		adapter = CinemasAdapter(cinemaService)
		layoutManager = GridLayoutManager(itemView.context, 2, GridLayoutManager.VERTICAL, false)
		// Large-view items take one of the two columns, so two of them sit side by side; every
		// other item spans the whole row.
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				return if (adapter.getItem(position).isLargeView) 1 else 2
			}
		}
		recyclerView.adapter = adapter
		recyclerView.setHasFixedSize(false)
		recyclerView.isNestedScrollingEnabled = false
		recyclerView.layoutManager = layoutManager
	}

	private fun showTab(type: Content.Type) {
		// Only a switch to a different tab marks the list as freshly shown. Re-showing the same
		// tab keeps the current expansion.
		if (selectedTab != type) {
			tabChanged = true
		}
		selectedTab = type
		val allCinemas = componentData?.allCinemas
		val favoriteCinemas = componentData?.favoriteCinemas
		val nearbyCinemas = componentData?.nearbyCinemas
		val cinemas: List<Cinema>?
		val isFavoriteContent: Boolean
		val numberOfVisibleItems: Int
		when (type) {
			Content.Type.FAVORITE_CINEMAS -> {
				// Favorites clear tabChanged, so the favorites list is shown in full whenever the
				// component is expandable.
				tabChanged = false
				(actionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
				actionButton.setText(R.string.cinema_component_show_all_for_favorites)
				cinemas = favoriteCinemas
				isFavoriteContent = true
			}
			Content.Type.NEARBY_CINEMAS -> {
				// The permission is requested only when the payload asks for it. The cast assumes
				// the view's context is an Activity, which receives the grant result.
				if (componentData?.askForPermissions == true) {
					if (ContextCompat.checkSelfPermission(recyclerView.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(recyclerView.context as Activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
					}
				}
				(actionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = actionButton.resources.getDimensionPixelSize(R.dimen.cinema_action_button_list_margin_top)
				actionButton.setText(R.string.cinema_component_show_all_cinemas)
				cinemas = nearbyCinemas
				isFavoriteContent = false
			}
			Content.Type.ALL_CINEMAS -> {
				val all = allCinemas ?: emptyList()
				(actionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = actionButton.resources.getDimensionPixelSize(R.dimen.cinema_action_button_list_margin_top)
				actionButton.setText(R.string.cinema_component_show_all_cinemas)
				cinemas = all
				isFavoriteContent = false
			}
			else -> throw RuntimeException("Unexpected tab type!")
		}

		// Worked example: an expandable component switched to ALL with 12 cinemas shows 5 and the
		// button. Pressing the button clears tabChanged and re-shows all 12. A non-expandable
		// component always lists every cinema.
		numberOfVisibleItems = if (componentData?.isExpandable == false) {
			cinemas?.size ?: 0
		} else if (tabChanged && isFavoriteContent) {
			8
		} else if (tabChanged) {
			5
		} else {
			cinemas?.size ?: 0
		}

		// Distances are hidden on the ALL_CINEMAS tab, unless the component shows no tabs
		val hideDistanceToCinema = componentData != null && !componentData!!.noTabs
				&& selectedTab == Content.Type.ALL_CINEMAS
		// Items sort by distance, then city name, then cinema name. compareBy puts null keys
		// first, so cinemas with no distance come before measured ones. The list is then cut to
		// the first numberOfVisibleItems, and min keeps subList in range when the list is shorter
		// than that.
		adapter.submitList(cinemas?.map { cinema -> CinemasAdapter.CinemaListItem(
				cinema,
				isFavoriteContent,
				favoriteCinemas?.contains(cinema) ?: false,
				componentData?.allowFavoriteAction ?: false,
				if (hideDistanceToCinema) null else distanceTo(cinema),
				imageService.getImageUrl(cinemaService.getCinemaImage(cinema.id), ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT)
		) }?.sortedWith(compareBy(DistanceSelector, CityNameSelector, CinemaNameSelector))
				?.subList(0, Math.min(cinemas?.size ?: 0, numberOfVisibleItems)) ?: emptyList())
		// With no tabs, the button shows on a non-empty favorites list so the user can open show
		// times for those cinemas. Otherwise it shows only on a freshly switched, expandable,
		// non-empty tab, where it expands the list.
		actionButton.visibility = if (componentData?.noTabs == true && selectedTab == Content.Type.FAVORITE_CINEMAS
				&& !favoriteCinemas.isNullOrEmpty()) {
			View.VISIBLE
		} else if (componentData?.isExpandable != true || !tabChanged || cinemas.isNullOrEmpty()) {
			View.GONE
		} else {
			View.VISIBLE
		}
		// The empty-favorites message appears only when the tabs are visible.
		noFavoritesText.visibility = if (selectedTab == Content.Type.FAVORITE_CINEMAS && componentData != null
				&& !componentData!!.noTabs && favoriteCinemas.isNullOrEmpty()) {
			View.VISIBLE
		} else {
			View.GONE
		}

		// The listener is replaced on every showTab call. With no tabs, a tap selects that single
		// cinema and opens show times; otherwise it opens the cinema's detail screen.
		adapter.listener = object : CinemasAdapter.OnCinemaClickListener {
			override fun onCinemaClick(item: CinemasAdapter.CinemaListItem, position: Int) {
				if (componentData?.noTabs == true) {
					cinemaService.selectCinemas(listOf(item.cinema))
					eventBus.post(OpenMenuItemEvent(MenuItem(MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS, null)))
				} else {
					DetailActivity.startCinema(itemView.context, item.cinema.id)
				}
			}
		}
	}

	/**
	 * Singleton selector functions used as the sort keys in showTab.
	 */
	private object DistanceSelector : (CinemasAdapter.CinemaListItem) -> Long? by { it.distanceMeters }

	private object CityNameSelector : (CinemasAdapter.CinemaListItem) -> String? by { it.cinema.city.name }

	private object CinemaNameSelector : (CinemasAdapter.CinemaListItem) -> String by { it.cinema.name }

	@OnClick(R.id.btn_action)
	fun onActionButtonClicked() {
		if (selectedTab === Content.Type.FAVORITE_CINEMAS) {
			// Favorites are read from cinemaService's subject here, not from the payload list.
			val favoriteCinemas = cinemaService.favoriteCinemasSubject.value
			cinemaService.selectCinemas(favoriteCinemas ?: emptyList())
			eventBus.post(OpenMenuItemEvent(MenuItem(MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS, null)))
		} else {
			// Clearing tabChanged before re-showing the same tab makes showTab list every cinema
			// and hide the button.
			tabChanged = false
			showTab(selectedTab!!)
		}
	}

	@SuppressLint("InflateParams")
	private fun createTabView(type: Content.Type): View {
		val inflater = LayoutInflater.from(tabLayout.context)
		// Inflated without a parent, because the tab attaches its custom view itself.
		val view = inflater.inflate(R.layout.cinema_filter_tab, null)
		val nameView = view.findViewById<TextView>(R.id.name)
		nameView.text = NetworkUtils.getTitle(type, tabLayout.context)
		return view
	}

	override fun bind(content: Content<ComponentData>) {
		componentData = content.payload
		tabLayout.removeAllTabs()
		tabLayout.clearOnTabSelectedListeners()
		// With no tabs, the first non-empty list in the order favorites, nearby, all is shown.
		if (componentData?.noTabs == true) {
			tabLayout.visibility = View.GONE
			if (!componentData?.favoriteCinemas.isNullOrEmpty()) {
				showTab(Content.Type.FAVORITE_CINEMAS)
			} else if (!componentData?.nearbyCinemas.isNullOrEmpty()) {
				showTab(Content.Type.NEARBY_CINEMAS)
			} else {
				showTab(Content.Type.ALL_CINEMAS)
			}
			return
		}

		if (tabLayout.tabCount != 0) {
			return
		}

		// The tag carries each tab's type for the listener and createTabView. Indices 1 and 2
		// below rely on this order. Adding the first tab to an empty TabLayout selects it.
		tabLayout.addTab(createTab(Content.Type.FAVORITE_CINEMAS))
		tabLayout.addTab(createTab(Content.Type.ALL_CINEMAS))
		tabLayout.addTab(createTab(Content.Type.NEARBY_CINEMAS))
		for (i in 0 until tabLayout.tabCount) {
			val tab = tabLayout.getTabAt(i)
			tab?.customView = createTabView(tab?.tag as Content.Type)
		}

		// The listener is added after the tabs, so their creation does not trigger showTab.
		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				showTab(tab.tag as Content.Type)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				// Intentionally empty
			}

			override fun onTabReselected(tab: TabLayout.Tab) {
				// Intentionally empty
			}
		})
		val hasFavorites = !componentData?.favoriteCinemas.isNullOrEmpty()
		// A preferred favorites tab is ignored when there are no favorites
		if (componentData?.preferTab != null
				&& (componentData?.preferTab != Content.Type.FAVORITE_CINEMAS || hasFavorites)) {
			when (componentData?.preferTab) {
				Content.Type.FAVORITE_CINEMAS -> {
					// The favorites tab is already selected, so calling select() would only
					// reselect it and not fire onTabSelected. showTab is therefore called
					// directly.
					showTab(Content.Type.FAVORITE_CINEMAS)
				}
				Content.Type.ALL_CINEMAS -> {
					// Selecting this tab fires the listener, which calls showTab(ALL_CINEMAS).
					tabLayout.getTabAt(1)?.select()
				}
				Content.Type.NEARBY_CINEMAS -> {
					tabLayout.getTabAt(2)?.select()
				}
				else -> {
					throw RuntimeException("Unexpected content type!")
				}
			}
		} else if (hasFavorites) {
			showTab(Content.Type.FAVORITE_CINEMAS)
		} else {
			tabLayout.getTabAt(1)?.select()
		}
	}

	/**
	 * Returns the straight-line distance in meters, truncated to a Long. It returns null when
	 * there is no last location, and the sort then falls back to the city and cinema names.
	 */
	private fun distanceTo(cinema: Cinema): Long? {
		val location = locationService.lastLocation ?: return null
		val results = FloatArray(1)
		Location.distanceBetween(location.latitude, location.longitude, cinema.lat, cinema.lon, results)
		return results[0].toLong()
	}

	private fun createTab(type: Content.Type): TabLayout.Tab {
		// The tag holds the tab's content type, which the listener casts back.
		return tabLayout.newTab().setTag(type)
	}
}
