package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CurrentFilmsRowViewHolder
import app.ui.adapter.CategoryRowViewHolder
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.AdapterCurrentFilmSliderBinding
import com.galvitia.cgp.databinding.AdapterFilmSliderBinding
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import com.galvitia.cgp.viewmodel.FilmsViewModel
import listener.OpenFilmListener
import app.ui.adapter.FilmSliderAdapter

/**
 * The sliders of the films tab: one row of posters per category of the settings that has films
 * ([films]), and the row of the films on screen now ([currentShows]) before the last category.
 * Without a known location (and outside single-cinema mode) only the films on screen now are
 * shown, as the categories depend on the cinemas around.
 */
class FilmSliderAdapter(
    val context: Context,
    val openFilmListener: OpenFilmListener,
    val filmsViewModel: FilmsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The category rows, in the order of the settings; a category found empty is taken out. */
    val films: ArrayList<Categorie> = ArrayList()

    /** Every category of the settings. */
    val categories: ArrayList<Categorie> = ArrayList()

    /** The films on screen now. */
    var currentShows: ArrayList<Show> = ArrayList()

    var locationEnabled: Boolean = false

    private val showsByCategorie = mutableMapOf<String, List<Show>>()

    /** The films of a category once loaded; an empty list removes the category's row. */
    fun setCategoryFilms(categorie: Categorie, shows: List<Show>) {
        if (shows.isEmpty()) {
            films.removeAll { it.id == categorie.id }
        } else {
            showsByCategorie[categorie.id] = shows
        }
        notifyDataSetChanged()
    }

    /** The rows: null stands for the row of the films on screen now. */
    private fun rows(): List<Categorie?> {
        val rows = ArrayList<Categorie?>()
        if (locationEnabled) rows.addAll(films.filter { showsByCategorie.containsKey(it.id) })
        if (currentShows.isNotEmpty()) rows.add((rows.size - 1).coerceAtLeast(0), null)
        return rows
    }

    override fun getItemCount(): Int = rows().size

    override fun getItemViewType(position: Int): Int =
        if (rows()[position] == null) CURRENT_FILMS_ROW else CATEGORY_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == CURRENT_FILMS_ROW) {
            CurrentFilmsRowViewHolder(AdapterCurrentFilmSliderBinding.inflate(inflater, parent, false))
        } else {
            CategoryRowViewHolder(AdapterFilmSliderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categorie = rows()[position]
        when (holder) {
            is CurrentFilmsRowViewHolder -> {
                holder.binding.skeletonShowsSlider.root.visibility = View.GONE
                bindPosters(holder.binding.recyclerView, currentShows)
            }
            is CategoryRowViewHolder -> if (categorie != null) {
                holder.binding.textviewListcategorieTitle.text = categorie.label
                // the category's title opens the grid of all its films
                holder.binding.textviewListcategorieTitle.setOnClickListener(DispatchClickListener(null, categorie, openFilmListener, 10))
                bindPosters(holder.binding.recyclerView, showsByCategorie[categorie.id].orEmpty())
            }
        }
    }

    private fun bindPosters(recyclerView: RecyclerView, shows: List<Show>) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = FilmSliderAdapter(context, ArrayList(shows), openFilmListener, filmsViewModel)
    }

    companion object {
        const val CURRENT_FILMS_ROW = 0
        const val CATEGORY_ROW = 1
    }
}
