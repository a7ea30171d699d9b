package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base view holder ... does not set any listeners.
 */
abstract class BaseViewHolder2(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
