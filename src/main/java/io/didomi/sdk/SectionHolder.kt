/*
 * A plain view holder over a footer item binding, adding no behavior.
 */
package io.didomi.sdk

internal class SectionHolder(
  footerItemBinding: FooterItemBinding
) : BindingViewHolder(
  footerItemBinding
)
