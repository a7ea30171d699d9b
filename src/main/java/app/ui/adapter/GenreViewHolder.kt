package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterGenreBinding

/**
 * The genre section of the explorer.
 */
class GenreViewHolder(val binding: AdapterGenreBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root)
