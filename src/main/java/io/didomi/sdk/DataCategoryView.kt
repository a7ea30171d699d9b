/*
 * A view that inflates its layout into itself once, at construction. bind then gives the title and
 * the description the same text theme and fills both from a DataCategoryDisplay.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

internal class DataCategoryView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding: ViewDataCategoryBinding =
        ViewDataCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(dataCategoryDisplay: DataCategoryDisplay, theme: TextTheme) {
        binding.title.apply {
            this.applyTheme(theme)
            text = dataCategoryDisplay.title
        }
        binding.description.apply {
            this.applyTheme(theme)
            text = dataCategoryDisplay.description
        }
    }
}
