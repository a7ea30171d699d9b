/*
 * Binds one row per show, each with a nested list of cinemas and their seances, in one of two
 * modes fixed at construction. In compare mode the rows come from compareCinemasList, where each
 * item is a single showtime at a single cinema; otherwise they come from showsList, where each
 * item is a show with all of its cinemas. onBindViewHolder fills the show header (title, flag,
 * duration, genres, content rating and poster), then builds a fresh CinemaSeanceAdapter for that
 * row's seances. Both lists are public vars read on every count and bind, so the adapter must be
 * notified after either one is replaced.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasSeanceCompareBinding
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.squareup.picasso.Picasso
import app.ui.listener.SeanceClickListener
import java.util.Date
import com.galvitia.cgp.ui.adapter.CinemasPagerAdapter.ShowWithCinemas
import app.ui.adapter.ShowTimeItem
import app.ui.adapter.CinemaWithShowTimes
import app.ui.adapter.CinemaSeanceCompareHolder
import app.ui.adapter.FilmDetailClickListener
import app.ui.adapter.CinemaSeanceAdapter
import com.galvitia.cgp.utils.setTextWithContentRating
import java.util.Locale
import net.cytenix.Pathe2.R

class CinemaSeanceCompareAdapter(
    private val seanceClickListener: SeanceClickListener,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val filterSeanceObject: FilterSeanceObject,
    private val viewModel: CinemasViewModel,
    private val date: Date,
    private val compareMode: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showsList: List<ShowWithCinemas> = listOf()
    var compareCinemasList: List<ShowTimeItem> = listOf()

    /**
     * The count follows only the list that the mode selects, so filling the other list leaves the
     * screen empty.
     */
    override fun getItemCount(): Int {
        return if (compareMode) compareCinemasList.size else showsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val show =
            if (compareMode) compareCinemasList[position].show else showsList[position].show

        // In compare mode an item holds a single seance of a single cinema
        val seances = if (compareMode) {
            // A compare item holds exactly one seance for one cinema. It is wrapped as a
            // one-element CinemaWithShowTimes list so the nested adapter takes the same shape in both
            // modes.
            val seancesFranceCineList = listOf(compareCinemasList[position].showTime)
            val seancesFranceCineListFiltered =
                listOf(CinemaWithShowTimes(compareCinemasList[position].cinema, seancesFranceCineList))

            seancesFranceCineListFiltered
        } else showsList[position].cinemas

        // The cast relies on onCreateViewHolder, which always returns a CinemaSeanceCompareHolder;
        // any other holder type would throw ClassCastException here.
        holder as CinemaSeanceCompareHolder
        val binding = holder.binding
        binding.titleShow.text = show.name
        // The title and the image button get the same show and holder and differ only in the last
        // argument, 0 for the title and 1 for the button.
        binding.titleShow.setOnClickListener(FilmDetailClickListener(show, holder, 0))
        binding.imageButtonFavoriteBtn.setOnClickListener(FilmDetailClickListener(show, holder, 1))
        holder.bindFlag(
            show.flag,
            show.isNew,
            binding.flagView,
            binding.flagView.textviewFlag,
            binding.flagView.iconHeartFlag,
            binding.flagView.icon3dFlag
        )

        val timeFormat = holder.context.getString(R.string.time_format)
        // The duration is split by 60 into a quotient and a remainder that fill the time_format
        // pattern: 135 gives 2 and 15. The result is wrapped in parentheses and followed by a
        // space.
        binding.textviewTypeDureeFilm.text =
            String.format(Locale.FRANCE, "($timeFormat) ", show.duration / 60, show.duration % 60)

        // A null genre list counts as empty, and the else branch clears the text so a recycled row
        // does not show the previous show's genres.
        val genres = show.genres ?: emptyList()
        if (genres.isNotEmpty()) {
            binding.textviewGenreFilm.text = genres.joinToString(", ")
        } else {
            binding.textviewGenreFilm.text = ""
        }

        if (show.contentRating.isNotEmpty()) {
            val contentRatingUrl = "${viewModel.getImgContentRating(show)}"
            binding.textviewContentRating.setTextWithContentRating(
                contentRatingUrl,
                holder.context
            ) { _, _ -> }
        } else {
            // Cleared explicitly so a recycled row does not keep the rating of the previous show.
            binding.textviewContentRating.text = ""
        }

        // The poster goes into the favorite button itself; bg_empty shows while loading and also
        // when the load fails.
        Picasso.get().load(show.poster?.auto)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.bg_empty)
            .error(R.drawable.bg_empty)
            .into(binding.imageButtonFavoriteBtn)

        // A new nested adapter is created on every bind, so nothing from the show previously bound
        // to this recycled holder is reused. The last argument is true whatever this adapter's
        // compareMode is.
        holder.adapter = CinemaSeanceAdapter(
            seanceClickListener,
            holder.context,
            holder.fragmentManager,
            filterSeanceObject,
            viewModel,
            date,
            true
        )
        // The seances are assigned before the adapter is attached below, so the first layout pass
        // already sees them.
        holder.adapter.cinemaWithShowTimes = seances
        val recyclerviewSeancesCinemaList = binding.recyclerviewSeancesCinemaList
        recyclerviewSeancesCinemaList.visibility = View.VISIBLE
        recyclerviewSeancesCinemaList.layoutManager = LinearLayoutManager(holder.context)
        recyclerviewSeancesCinemaList.adapter = holder.adapter
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // one; setHasFixedSize tells RecyclerView that content changes do not resize it.
        recyclerviewSeancesCinemaList.isNestedScrollingEnabled = false
        recyclerviewSeancesCinemaList.setHasFixedSize(true)
    }

    /**
     * viewType is ignored, and every row uses the same holder built with the adapter's context and
     * fragment manager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CinemaSeanceCompareHolder(
            AdapterCinemasSeanceCompareBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ),
            context,
            fragmentManager
        )
    }
}
