/*
 * Wraps an inflated slide binding as a RecyclerView row, exposing the binding for an adapter to
 * fill.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterALaUneSlideBinding

class ALaUneSlideViewHolder(
    val binding: AdapterALaUneSlideBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root)
