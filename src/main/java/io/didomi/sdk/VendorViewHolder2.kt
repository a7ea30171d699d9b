/*
 * Binds a vendor row. The name uses the secondary text theme and gets a bold IAB tag appended for
 * IAB vendors. The icon is tinted with the base text color.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

internal class VendorViewHolder2(
    private val binding: VendorItemBinding,
    private val themeProvider: ButtonStyles
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The tag text is loaded lazily, once per holder, on the first bind of an IAB vendor.
     */
    private val iabTagText by lazy {
        binding
            .root
            .context
            .resources
            .getString(R.string.didomi_iab_tag)
    }

    fun bind(vendor: VendorItem) {
        binding.nameText.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            val name = SpannableStringBuilder(vendor.name)
            if (vendor.isIab) {
                // the IAB tag is appended in bold after the name
                name.inSpans(StyleSpan(Typeface.BOLD)) {
                    append(" $iabTagText")
                }
            }
            text = SpannedString.valueOf(name)
        }
        binding.iconView.apply {
            applyTintColor(themeProvider.textStyleHelper.baseTextTheme.textColor)
            // Top padding is half the name's line height, e.g. 20 px for a 40 px line height,
            // which shifts the icon down.
            setPadding(0, binding.nameText.lineHeight / 2, 0, 0)
        }
    }

    companion object
}
