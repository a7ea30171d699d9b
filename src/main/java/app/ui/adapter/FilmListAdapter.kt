/*
 * Each search result row is inflated as a FilmSearchViewHolder2 and filled in onBindViewHolder
 * from the Show at its position. The holder's bindFlag draws the flag, and the poster loads
 * through Picasso.get(), which returns the PicassoSingleton loader once that has been built.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.databinding.ViewFilmSearchItemBinding
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import com.squareup.picasso.Picasso
import net.cytenix.Pathe2.R

/**
 * The films found by a search: poster, name with its content ratings, release date, flag and
 * warning mark. A tap hands the film to [listener].
 */
class FilmListAdapter(
    private val listener: SearchItemListener,
    private val context: Context,
    private val viewModel: BaseCommonViewModel,
    private val items: ArrayList<Show>
) : RecyclerView.Adapter<FilmSearchViewHolder2>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmSearchViewHolder2 =
        FilmSearchViewHolder2(ViewFilmSearchItemBinding.inflate(LayoutInflater.from(context), parent, false), context, viewModel)

    override fun onBindViewHolder(holder: FilmSearchViewHolder2, position: Int) {
        val show = items[position]
        val binding = holder.binding
        val ratings = viewModel.getImgContentRating(show)
        // When getImgContentRating gives nothing, the title is the bare name with no trailing
        // space; otherwise one space separates the name from the ratings.
        binding.textTitleMovie.text = if (ratings.isEmpty()) show.name else "${show.name} $ratings"
        // A missing release date sets empty text, so a reused row never keeps another film's date.
        binding.dateDurationTextView.text = show.releasedAts ?: ""
        // Null, empty or blank warning text hides the mark.
        binding.groupWarning.isVisible = !show.warning.isNullOrBlank()
        holder.bindFlag(show.flag, show.isNew, binding.flagView, binding.flagView.textviewFlag, binding.flagView.iconHeartFlag, binding.flagView.icon3dFlag)
        // The same empty background shows while the poster loads and when loading fails.
        Picasso.get().load(show.poster?.auto)
            .placeholder(R.drawable.bg_empty)
            .error(R.drawable.bg_empty)
            .into(binding.imageViewMovieCover)
        binding.root.setOnClickListener { listener.selectSearchItemExplorer(show) }
    }
}
