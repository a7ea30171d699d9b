/*
 * Inflates its layout into this LinearLayout at construction and lets callers theme and fill the
 * label from a text row item.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

internal class ThemedTextRow constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this row.
     */
    private val binding: ThemedTextRowBinding = ThemedTextRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindRow(item: TextRowItem, theme: TextTheme) {
        with(binding.label) {
            applyTheme(theme)
            text = item.getText()

            // With no description, the label's accessibility info is left unchanged.
            item.getDescription()?.let {
                setAccessibilityInfo(it)
            }
        }
    }
}
