/*
 * Holds a version-filter chip binding and its context as public fields, which VersionFilterAdapter
 * reads when binding each chip.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterVersionFilterseanceBinding

class VersionFilterViewHolder(val binding: AdapterVersionFilterseanceBinding, val context: Context): RecyclerView.ViewHolder(binding.root)
