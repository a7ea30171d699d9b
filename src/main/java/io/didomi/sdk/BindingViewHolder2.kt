/*
 * Wraps a SimpleItemBinding in a BindingViewHolder without adding any members.
 */
package io.didomi.sdk

internal class BindingViewHolder2(binding: SimpleItemBinding) :
    BindingViewHolder(binding)
