/*
 * Holds one cinema row built from view binding, with the context and fragment manager its nested
 * list needs; CinemaSeanceAdapter assigns the nested adapter to mAdapter on each bind, and
 * viewType gives this row type the value 0.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterCinemasListBinding

class CinemaListViewHolder(
    val binding: AdapterCinemasListBinding,
    val mContext: Context,
    val fragmentManager: FragmentManager
) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var mAdapter: CinemaShowsAdapter

    val favoriteButton: ImageView = binding.imageButtonFavoriteBtn


    companion object {
        const val viewType: Int = 0
    }

}
