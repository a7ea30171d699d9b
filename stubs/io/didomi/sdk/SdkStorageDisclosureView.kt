// Stand-ins for io.didomi.sdk.purpose.mobile.view.SdkStorageDisclosureView and
// StorageDisclosurePurposeView (vendor SDK, not served by any registry): one row of the SDK's own
// storage disclosure (its number, the entry's name and its duration) and one purpose of a
// vendor's stored entry (a bullet and the purpose's name).
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import javax.inject.Inject

/**
 * Rows that inflate their item layout into themselves and ask the SDK component, if any, for
 * injection; bind styles texts only once the theme provider is injected, numbering from one (index
 * 0 gives "1.").
 */
internal class SdkStorageDisclosureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var languagesHelper: TranslationManager

    @Inject
    lateinit var themeProvider: ButtonStyles

    private val binding = SdkStorageDisclosureItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        Didomi.getInstance().component?.inject(this)
    }

    fun bind(index: Int, name: String, info: String) {
        if (this::themeProvider.isInitialized) {
            binding.bullet.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            binding.title.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            binding.duration.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
        }
        binding.bullet.text = "${index + 1}."
        binding.title.text = name
        binding.duration.text = info
    }
}

internal class StorageDisclosurePurposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var themeProvider: ButtonStyles

    private val binding = StoragePurposeItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        Didomi.getInstance().component?.inject(this)
    }

    fun bind(index: Int, purposeName: String) {
        if (this::themeProvider.isInitialized) {
            binding.bulletText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            binding.titleText.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
        }
        binding.bulletText.text = "\u2022"
        binding.titleText.text = purposeName
        contentDescription = "${index + 1}. $purposeName"
    }
}
