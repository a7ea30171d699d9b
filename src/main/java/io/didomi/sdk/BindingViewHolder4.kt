package io.didomi.sdk

import androidx.recyclerview.widget.d2_2
import androidx.viewbinding.ViewBinding

/**
 * A base holder for binding views
 */
internal abstract class BindingViewHolder(
    binding: ViewBinding
) : d2_2(binding.root)
