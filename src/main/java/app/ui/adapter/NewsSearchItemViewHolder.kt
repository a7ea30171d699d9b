package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewNewsSearchItemBinding

/**
 * A news or offer found by a search (MixedSearchAdapter's rows in news mode).
 */
class NewsSearchItemViewHolder(val binding: ViewNewsSearchItemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root)
