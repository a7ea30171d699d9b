package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterActualitesBinding

/**
 * The type Actualites view holder.
 */
class ActualitesViewHolder(val binding: AdapterActualitesBinding, val mContext: Context) : RecyclerView.ViewHolder(binding.root)
