/*
 * Holds a filter grid cell's binding, the context used to resolve its colors, and the index of the
 * selected cell that positions are compared with.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewFilterGridItemBinding

class FilterGridViewHolder(
    val binding: ViewFilterGridItemBinding,
    val context: Context,
    val selectedIndex: Int
) : RecyclerView.ViewHolder(binding.root)
