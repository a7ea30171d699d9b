/*
 * A view holder for a footer row, with no binding logic.
 */
package io.didomi.sdk

internal class TvEmptyViewHolder(binding: FooterItemBinding) : BindingViewHolder(binding)
