package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewNewsSearchItemBinding

/** One news result of the search: its title, dates and image. */
class NewsSearchItemViewHolder(val binding: ViewNewsSearchItemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root)
