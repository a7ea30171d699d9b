/*
 * Builds a three-row explorer list in which row 0 shows news, row 1 shows technologies and row 2
 * shows genres, each row holding its own nested RecyclerView and child adapter. Each data field
 * has three states: null means not loaded, so the row shows its skeleton placeholder; empty hides
 * the section; non-empty swaps the skeleton for the nested list. The context, viewModel and
 * listener fields are lateinit and must be set, through the secondary constructor or directly,
 * before any view holder is created or bound. Changing a data field does not rebind the rows by
 * itself. The genre row also hides itself when the view model reports no geolocation and
 * geolocationEnabled is false.
 */
package app.ui.adapter

import app.ui.listener.GenreListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.databinding.AdapterActualitesBinding
import com.galvitia.cgp.databinding.AdapterExperiencesBinding
import com.galvitia.cgp.databinding.AdapterGenreBinding
import com.galvitia.cgp.viewmodel.ExplorerViewModel

/**
 * The primary constructor takes no arguments and leaves the lateinit fields unset, so reading them
 * before assignment throws UninitializedPropertyAccessException.
 */
class ExplorerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used to get the LayoutInflater in onCreateViewHolder and passed on to every view holder.
     */
    lateinit var context: Context
    lateinit var onClickExplorerListener: GenreListener

    /**
     * Null means genres are not loaded yet; each tag maps to the shows bound into the genre row.
     */
    var genres: MutableMap<Tag, List<Show>>? = null
    var newsList: List<News>? = null
    var technologyList: List<Techno>? = null
    lateinit var viewModel: ExplorerViewModel
    /**
     * Read only by the genre section, which is hidden when this is false and
     * viewModel.isNotGeolocated() is true.
     */
    var geolocationEnabled: Boolean = false

    /** Whether a user is signed in, as the explorer screen keeps it; the sections do not depend on it. */
    var isUserConnected: Boolean = false

    /**
     * Assigns every lateinit field, so an adapter built this way can create and bind rows at once.
     */
    constructor(
        context: Context,
        viewModel: ExplorerViewModel,
        newsList: List<News>?,
        technologyList: List<Techno>?,
        genres: MutableMap<Tag, List<Show>>?,
        onClickExplorerListener: GenreListener,
        isUserConnected: Boolean
    ) : this() {
        this.context = context
        this.viewModel = viewModel
        this.newsList = newsList
        this.technologyList = technologyList
        this.genres = genres
        this.onClickExplorerListener = onClickExplorerListener
        this.isUserConnected = isUserConnected
    }

    /**
     * The shows of each genre, keyed by the genre's tag name; genres whose tag is not stored are
     * left out.
     */
    fun updateShowsByGenre(showsByGenre: Map<String, List<Show>>) {
        // Each tag name is resolved through the view model's data source, and mapNotNull drops
        // unresolved names. For example, with only "Rock" stored, {"Rock": [a], "X": [b]} becomes
        // {RockTag: [a]}. The result replaces genres entirely.
        genres = showsByGenre.mapNotNull { (tagName, shows) ->
            viewModel.realmDataSource.findTagByName(tagName)?.let { tag -> tag to shows }
        }.toMap().toMutableMap()
    }

    companion object {
        /**
         * Also the item count, with one row per section.
         */
        const val TOTAL_ITEM_VIEW_TYPE = 3

        // itemView type des sections ...
        private const val VIEW_TYPE_10 = 0
        private const val VIEW_TYPE_20 = 1
        private const val VIEW_TYPE_30 = 2
    }

    /**
     * Only positions 0 to 2 map to a section. Any other position yields -1, which
     * onCreateViewHolder handles with the genre layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_10
            1 -> VIEW_TYPE_20
            2 -> VIEW_TYPE_30
            else -> -1
        }
    }

    /**
     * Picks the section by the holder's runtime type, not by position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listener = onClickExplorerListener

        when (holder) {

            is ActualitesViewHolder -> {

                /**
                 * section Actualites ...
                 */
                val items = newsList

                val viewHolder = holder
                val context = viewHolder.mContext
                val binding = viewHolder.binding
                // Null keeps or shows the skeleton, empty hides the section, and a non-empty list
                // shows the nested list.
                if (items != null) {
                    if (items.isEmpty()) {
                        // The skeleton is hidden too, so an empty result shows nothing at all.
                        binding.actualiteParentLayout.visibility = View.GONE
                        binding.skeletonActualite.root.visibility = View.GONE
                    }
                    else {
                        // Set explicitly because an earlier empty result may have hidden them.
                        binding.actualiteParentLayout.visibility = View.VISIBLE
                        binding.layoutActualite.visibility = View.VISIBLE

                        // The swap runs only while the skeleton is showing, so a rebind with
                        // content already shown leaves the skeleton visibility alone.
                        if (binding.skeletonActualite.root.visibility == View.VISIBLE) {
                            binding.skeletonActualite.root.visibility = View.GONE
                            binding.layoutActualite.visibility = View.VISIBLE
                        }

                        binding.recyclerViewActualites.visibility = View.VISIBLE
                        // A new layout manager and adapter are attached on every bind, so the
                        // child list always reflects the current newsList.
                        binding.recyclerViewActualites.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                        binding.recyclerViewActualites.adapter = ExperienceNewsAdapter(
                            mContext = context,
                            items = items,
                            onClickExplorerListener = listener,
                            withDarkTheme = true,
                        )

                        // With nested scrolling off, vertical drags go to the outer list rather
                        // than being consumed by the horizontal child.
                        binding.recyclerViewActualites.isNestedScrollingEnabled = false
                    }
                }
                else {
                    if (binding.skeletonActualite.root.visibility != View.VISIBLE) {
                        binding.skeletonActualite.root.visibility = View.VISIBLE
                        binding.layoutActualite.visibility = View.GONE
                    }
                }

            }

            is ExperiencesViewHolder -> {

                /**
                 * section Expériences ...
                 */
                val items = technologyList

                val viewHolder = holder
                val binding = viewHolder.binding
                if (items != null) {
                    if (items.isEmpty()) {
                        // Only the parent layout is hidden here; the skeleton and inner layout are
                        // left as they were.
                        binding.experiencesParentLayout.visibility = View.GONE
                    }
                    else {
                        if (binding.skeletonExperiences.root.visibility == View.VISIBLE) {
                            binding.skeletonExperiences.root.visibility = View.GONE
                            binding.layoutExperiences.visibility = View.VISIBLE
                        }

                        binding.recyclerViewExperiences.visibility = View.VISIBLE
                        binding.recyclerViewExperiences.apply {
                            // Two-column vertical grid; fixed size lets RecyclerView skip
                            // re-measuring when the adapter's contents change.
                            layoutManager = GridLayoutManager(context, 2)
                            setHasFixedSize(true)
                            val experienceContext = viewHolder.mContext
                            adapter = ExperienceNewsAdapter(
                                mContext = experienceContext,
                                items = items,
                                onClickExplorerListener = listener,
                                withDarkTheme = false,
                            )
                            isNestedScrollingEnabled = false
                        }
                    }
                }
                else {
                    // The skeleton replaces the inner layout only if it is not already visible, so
                    // repeated binds while loading change nothing.
                    if (binding.skeletonExperiences.root.visibility != View.VISIBLE) {
                        binding.skeletonExperiences.root.visibility = View.VISIBLE
                        binding.layoutExperiences.visibility = View.GONE
                    }
                }

            }

            is GenreViewHolder -> {

                /**
                 * section Genre ...
                 */

                var items = genres
                // True only when the view model is not geolocated and geolocation is not enabled
                // on the adapter.
                val genderNotGeolocatedAndNotLocationPermission = viewModel.isNotGeolocated() && !geolocationEnabled

                val viewHolder = holder
                val binding = viewHolder.binding

                // ne pas afficher la section si non géolocalisé sans permission de localisation, ou si aucun genre
                if (genderNotGeolocatedAndNotLocationPermission ||  items == null || items.isEmpty()) {
                    binding.parentLayout.visibility = View.GONE
                }
                else {
                    binding.parentLayout.visibility = View.VISIBLE

                    if (binding.skeletonGenres.root.visibility == View.VISIBLE) {
                        binding.skeletonGenres.root.visibility = View.GONE
                        binding.layoutGenres.visibility = View.VISIBLE
                    }

                    binding.recyclerViewGenres.visibility = View.VISIBLE
                    binding.recyclerViewGenres.apply {
                        // Three rows laid out horizontally, so genres fill columns of three and
                        // scroll sideways.
                        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
                        val genreContext = viewHolder.context
                        // The whole tag-to-shows map is handed to the child adapter, which
                        // receives the same listener as the other sections.
                        adapter = FastfoodGenreAdapter(
                            mContext = genreContext,
                            data = items,
                            extra = listener,
                            isMovieRoomsVisible = true
                        )
                        isNestedScrollingEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Inflates with the stored context rather than parent.context, so context must be set before
     * the first layout pass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_10 -> {
                val binding = AdapterActualitesBinding.inflate(layoutInflater, parent, false)
                ActualitesViewHolder(binding, context)
            }
            VIEW_TYPE_20 -> {
                val binding = AdapterExperiencesBinding.inflate(layoutInflater, parent, false)
                ExperiencesViewHolder(binding, context)
            }
            VIEW_TYPE_30 -> {
                val binding = AdapterGenreBinding.inflate(layoutInflater, parent, false)
                GenreViewHolder(binding, context)
            }
            else -> {
                // Any unknown type, such as the -1 from getItemViewType, falls back to a genre
                // row.
                val binding = AdapterGenreBinding.inflate(layoutInflater, parent, false)
                GenreViewHolder(binding, context)
            }
        }
    }

    /**
     * Always three rows, whatever the data; sections without content are hidden through visibility
     * instead of being removed.
     */
    override fun getItemCount(): Int {
        return TOTAL_ITEM_VIEW_TYPE
    }
}
