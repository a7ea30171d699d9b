/*
 * Picks one source of films from the arguments, subscribes to it off the main thread, and fills
 * two recycler views with the same films: a grid of three columns and a vertical list, only one of
 * which is visible at a time. onViewCreated checks the arguments in a fixed order: the two
 * feelings categories, then any category id, then a tag id or category slug, then a genre, and
 * otherwise the films on screen now. The subscription goes into the fragment's disposables, and
 * bindShows replaces both adapters on each emission. The back button does nothing until
 * initHideDialogFragment has been called.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.FilmSliderAdapter
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent
import com.galvitia.cgp.databinding.FragmentGridList2Binding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.FilmsViewModel
import io.reactivex.Observable
import listener.HideDialogListener
import listener.OpenFilmListener
import net.cytenix.Pathe2.R

/**
 * All the films of a category, of a tag, of a genre or of the user's feelings (the films rated,
 * category "-1", or wished, "-2", as the profile's sliders hold them), in a grid or in a list (the two buttons of
 * the toolbar switch), inside GridListDialogFragment. A tap on a film opens its page; the back
 * button closes the hosting dialog.
 */
class GridListFragment : BaseFragment<FragmentGridList2Binding>(FragmentGridList2Binding::inflate) {

    /**
     * Built on first read, with this fragment as owner and the inherited factory; onViewCreated
     * reads it first to register it for auto clear, and the film sources and both adapters then
     * use it.
     */
    private val mViewModel: FilmsViewModel by lazy { ViewModelProvider(this, factory)[FilmsViewModel::class.java] }

    /**
     * Null until initHideDialogFragment runs; the back tap goes through a safe call, so it does
     * nothing before then.
     */
    private var hideDialogListener: HideDialogListener? = null

    /**
     * One instance is shared by both adapters. openAllFilms does nothing here, and openFilm
     * ignores the position and opens the film from its identifier.
     */
    private val openFilmListener = object : OpenFilmListener {
        override fun openAllFilms(sectionType: Int?, categoryId: String?) {}

        override fun openFilm(film: String, position: Int) {
            openFilmDetailDialog(film)
        }
    }

    fun initHideDialogFragment(listener: HideDialogListener) {
        hideDialogListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModelForAutoClear(mViewModel)
        binding.imageviewBack.setOnClickListener { hideDialogListener?.hideDialog() }
        binding.imageviewGrid.setOnClickListener { showAsGrid(true) }
        binding.imageviewList.setOnClickListener { showAsGrid(false) }

        // A missing argument bundle counts as empty: no category, tag or genre, so the current
        // films load with a null title, in grid mode.
        val args = arguments ?: Bundle()
        val categoryId = args.getString(PARAM_CATEGORY_ID)
        // A tag id wins over a category slug; the slug from the second factory is used only when
        // no tag id was given, and either one is then treated as a tag.
        val tagId = args.getString(PARAM_TAG_ID) ?: args.getString(PARAM_CATEGORY_SLUG)
        val genre = args.getString(PARAM_GENRE)
        val settings = mViewModel.realmDataSource.findSettings()

        // A category names its films by their tags, like a tag; a genre by the films' genres; the
        // films on screen now otherwise.
        val title: String?
        val shows: Observable<List<Show>>
        // Order matters: the feelings check must come before the generic categoryId branch, which
        // would otherwise send "-1" or "-2" to getAllShowsOfCategory. For example, categoryId "-2"
        // together with a genre takes the intention branch, and the genre is ignored.
        when {
            categoryId == CATEGORY_EMOTION || categoryId == CATEGORY_INTENTION -> {
                // take(1) ends the stream after the first feelings event, so later events do not
                // rebind the lists; feelings whose film the store does not hold are dropped by
                // mapNotNull rather than shown as gaps.
                val isIntention = categoryId == CATEGORY_INTENTION
                title = getString(
                    if (isIntention) R.string.label_my_profile_discover_film_intention
                    else R.string.label_my_profile_discover_film_emotion
                )
                // The user's feelings as the profile gets them (a failure publishes none), the
                // films of those with an intention or an emotion that the store holds.
                shows = RxBus.listen(OnGetFeelingsEvent::class.java).take(1)
                    .doOnSubscribe { mViewModel.getAllFeelingsApi() }
                    .map { event ->
                        event.feelings.filter { if (isIntention) it.intention != null else it.emotion != null }
                            .mapNotNull { mViewModel.realmDataSource.findShowById(it.feelingId) }
                    }
            }
            categoryId != null -> {
                // The label of the matching category in the stored settings; null settings or an
                // unknown id leave the title null while the films still load.
                title = settings?.categories?.firstOrNull { it.id == categoryId }?.label
                shows = mViewModel.getAllShowsOfCategory(categoryId)
            }
            tagId != null -> {
                // The tag's stored title if the store knows the name, otherwise the raw tag id or
                // slug itself.
                title = mViewModel.realmDataSource.findTagByName(tagId)?.title ?: tagId
                shows = mViewModel.getAllShowsOfCategory(tagId)
            }
            genre != null -> {
                title = genre
                shows = mViewModel.getShowsOfGenre(genre)
            }
            else -> {
                title = null
                shows = mViewModel.getCurrentFilms()
            }
        }
        binding.toolbarTitleGrid.text = title
        binding.textviewCategoryTitle.text = title
        // Only the exact value "list" starts in list mode; a null or any other grid type starts as
        // a grid.
        showAsGrid(args.getString(PARAM_GRID_TYPE) != GRID_TYPE_LIST)

        // An error logs its message and binds an empty list, which shows the no-video view in
        // place of the two recycler views.
        disposables.add(
            shows.performOnBackOutOnMain(mViewModel.schedulerProvider).subscribe(
                { list -> bindShows(list) },
                { throwable ->
                    AppLogger.logger?.error("$tagClassName : films of the grid not loaded: ${throwable.message}")
                    bindShows(emptyList())
                }
            )
        )
    }

    /**
     * Both recycler views get a new layout manager and a new adapter over their own copy of the
     * list, so the grid and the list show the same films. Which container is showing is left to
     * showAsGrid; here an empty list shows scrollNoVideo and hides both recycler views, whatever
     * the layout.
     */
    private fun bindShows(shows: List<Show>) {
        val empty = shows.isEmpty()
        binding.scrollNoVideo.isVisible = empty
        binding.recyclerviewGrid.isVisible = !empty
        binding.recyclerviewList.isVisible = !empty
        binding.recyclerviewGrid.layoutManager = GridLayoutManager(currentContext, GRID_COLUMNS)
        binding.recyclerviewGrid.adapter = FilmSliderAdapter(currentContext, ArrayList(shows), openFilmListener, mViewModel)
        binding.recyclerviewList.layoutManager = LinearLayoutManager(currentContext)
        binding.recyclerviewList.adapter = FilmSliderAdapter(currentContext, ArrayList(shows), openFilmListener, mViewModel)
    }

    /**
     * Toggles only the two containers and the selected state of the two toolbar buttons; the
     * adapters stay bound, so switching layouts does not reload the films.
     */
    private fun showAsGrid(grid: Boolean) {
        binding.scrollGrid.isVisible = grid
        binding.scrollList.isVisible = !grid
        binding.imageviewGrid.isSelected = grid
        binding.imageviewList.isSelected = !grid
    }

    /**
     * Each factory sets only its own keys, so the order of checks in onViewCreated decides which
     * source applies.
     */
    companion object {
        private const val PARAM_SECTION_TYPE = "param-section-type"
        private const val PARAM_CATEGORY_ID = "param-category-id"
        private const val PARAM_CATEGORY_SLUG = "param-category-slug"
        private const val PARAM_GRID_TYPE = "param-grid-type"
        private const val PARAM_TAG_ID = "param-tag-id"
        private const val PARAM_GENRE = "param-genre"
        private const val PARAM_GENRE_LIST = "param-genre-list"
        private const val GRID_TYPE_LIST = "list"
        private const val GRID_COLUMNS = 3
        /**
         * Category ids for the profile's feelings sliders; they are compared as strings against
         * the category argument.
         */
        private const val CATEGORY_EMOTION = "-1"
        private const val CATEGORY_INTENTION = "-2"

        /**
         * sectionType is stored only when it is not null. A null categoryId is stored as null and
         * leads to the current films.
         */
        fun newInstance(sectionType: Int?, categoryId: String?) = GridListFragment().apply {
            arguments = Bundle().apply {
                sectionType?.let { putInt(PARAM_SECTION_TYPE, it) }
                putString(PARAM_CATEGORY_ID, categoryId)
            }
        }

        /**
         * For a tag or a category slug; gridType "list" opens in list mode.
         */
        fun newInstance(categorySlug: String?, gridType: String?, tagId: String?) = GridListFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_CATEGORY_SLUG, categorySlug)
                putString(PARAM_GRID_TYPE, gridType)
                putString(PARAM_TAG_ID, tagId)
            }
        }

        /**
         * For a genre; the genre is checked after category and tag, both of which this factory
         * leaves unset.
         */
        fun newInstance(selectedGenre: String?, genreList: ArrayList<String>?) = GridListFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_GENRE, selectedGenre)
                putStringArrayList(PARAM_GENRE_LIST, genreList)
            }
        }
    }
}
