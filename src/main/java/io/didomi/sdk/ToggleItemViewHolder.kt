/*
 * Holds a footer item binding and has no binding logic of its own.
 */
package io.didomi.sdk

internal class ToggleItemViewHolder(binding: FooterItemBinding) : BindingViewHolder(binding)
