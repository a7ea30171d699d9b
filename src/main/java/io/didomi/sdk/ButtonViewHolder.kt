/*
 * Wraps a TvVendorDetailHeaderBinding in a BindingViewHolder without adding any members.
 */
package io.didomi.sdk

internal class ButtonViewHolder(binding: TvVendorDetailHeaderBinding) : BindingViewHolder(binding)
