// Stand-in for io.didomi.sdk.DataProcessingView (vendor SDK, not served by any registry): one
// data processing in the consent SDK's lists: its name, and how long its data is kept when known.
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import javax.inject.Inject

internal class DataProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var themeProvider: ButtonStyles

    private val binding = ViewDataProcessingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        Didomi.getInstance().component?.inject(this)
    }

    fun bind(name: CharSequence, retentionTime: String? = null) {
        if (this::themeProvider.isInitialized) {
            binding.label.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            binding.retentionTime.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            binding.image.applyTintColor(themeProvider.baseColor)
        }
        binding.label.text = name
        binding.retentionTime.text = retentionTime
        binding.retentionTime.visibility = if (retentionTime.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
