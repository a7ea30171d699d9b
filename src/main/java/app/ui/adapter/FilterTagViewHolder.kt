package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterFilterseanceTagitemBinding

/**
 * Keeps both binding and context as public properties for whoever binds this tag item.
 */
class FilterTagViewHolder(val binding: AdapterFilterseanceTagitemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
}
