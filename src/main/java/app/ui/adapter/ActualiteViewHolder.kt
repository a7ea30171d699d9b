/*
 * Wraps an inflated item binding as a RecyclerView row, keeping the binding so callers can fill
 * its views.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterActualiteItemBinding

class ActualiteViewHolder(
    val binding: AdapterActualiteItemBinding,
    context: Context
) :
    RecyclerView.ViewHolder(binding.root)
