/*
 * Wraps a purpose header binding in a view holder and adds no members of its own.
 */
package io.didomi.sdk

internal class ItemViewHolder2(binding: TvPurposeHeaderBinding) : BindingViewHolder(binding)
