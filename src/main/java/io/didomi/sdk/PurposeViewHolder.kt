/*
 * Holds a footer item binding as a recycler view holder.
 */
package io.didomi.sdk

internal class PurposeViewHolder(binding: FooterItemBinding) :
    BindingViewHolder(binding)
