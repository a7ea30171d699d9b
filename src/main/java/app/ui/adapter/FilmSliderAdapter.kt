/*
 * Shows each Show in list as one slider row. onCreateViewHolder inflates a row binding and gives
 * it the adapter's context and view model, and onBindViewHolder binds the show at that position
 * together with openFilmListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.AdapterFilmSliderItemBinding
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon
import listener.OpenFilmListener

class FilmSliderAdapter(
    val context: Context,
    val list: ArrayList<Show>,
    val openFilmListener: OpenFilmListener,
    val viewModel: ConnectionBaseViewModelCommon
) : RecyclerView.Adapter<FilmSliderViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: FilmSliderViewHolder, position: Int) {
        // Marking the holder non-recyclable on every bind keeps RecyclerView from reusing its view
        // for another position.
        holder.setIsRecyclable(false)
        holder.bind(list[position],openFilmListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmSliderViewHolder {
        return FilmSliderViewHolder(
            AdapterFilmSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context,
            viewModel)
    }
}
