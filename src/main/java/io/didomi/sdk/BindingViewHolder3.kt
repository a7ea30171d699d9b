package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Parent of the view holder using a binding
 */
internal abstract class BindingViewHolder3(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
