package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterFilmSliderItemBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import listener.OpenFilmListener

/**
 * The films of a profile slider (FeelingSliderViewHolder): the films the user rated
 * ([feelingType] 0) or wants to see (1), each as a poster that opens the film.
 */
class FeelingAdapter(
    private val context: Context,
    private val items: MutableList<FeelingFilm>,
    private val openFilmListener: OpenFilmListener,
    private val profileViewModel: MyAccountViewModel,
    private val feelingType: Int
) : RecyclerView.Adapter<FilmSliderViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmSliderViewHolder =
        FilmSliderViewHolder(
            AdapterFilmSliderItemBinding.inflate(LayoutInflater.from(context), parent, false),
            context,
            profileViewModel
        )

    override fun onBindViewHolder(holder: FilmSliderViewHolder, position: Int) {
        holder.bind(items[position].show, openFilmListener)
    }
}
