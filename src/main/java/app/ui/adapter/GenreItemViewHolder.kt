package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterGenreItemBinding

/**
 * One genre row of the fast-food genre list.
 */
class GenreItemViewHolder(val binding: AdapterGenreItemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root)
