/*
 * Wraps a view binding as a RecyclerView holder built on its root view.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
