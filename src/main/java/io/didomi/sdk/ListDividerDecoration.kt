/*
 * Draws 1-pixel dividers over a RecyclerView's rows, choosing per row by view holder type.
 * Purpose, bulk action and storage disclosure rows always get a bottom divider; category headers
 * get one only when enabled, and storage disclosure rows also get a top divider when enabled.
 */
package io.didomi.sdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView

internal class ListDividerDecoration(
    context: Context,
    themeProvider: ButtonStyles,
    private val showDividerForCategoryHeader: Boolean = false,
    private val showTopDividerForStorage: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Dark divider color when the theme's base color is unset, light otherwise; chosen once at
     * construction.
     */
    private val dividerDrawable =
        ColorDrawable(
            context.getColor(
                if (themeProvider.isBaseColorUnset) {
                    R.color.didomi_dark_divider
                } else {
                    R.color.didomi_light_divider
                }
            )
        )
    private val horizontalPadding: Int =
        context.resources.getDimensionPixelSize(R.dimen.didomi_list_item_horizontal_padding)

    private fun shouldDrawDivider(holder: RecyclerView.ViewHolder): Boolean {
        return when (holder) {
            is PurposeItemViewHolder -> true
            is PurposeBulkActionViewHolder -> true
            is PurposeCategoryHeaderViewHolder -> showDividerForCategoryHeader
            is PurposeSdkStorageDisclosureViewHolder -> true
            else -> false
        }
    }

    private fun shouldDrawTopDivider(holder: RecyclerView.ViewHolder): Boolean {
        return when (holder) {
            is PurposeSdkStorageDisclosureViewHolder -> showTopDividerForStorage
            else -> false
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Dividers are inset on both sides by the parent's padding plus the item padding; for
        // example, width 1080 with zero padding and an item padding of 48 gives left 48 and right
        // 1032.
        val left = parent.paddingStart + horizontalPadding
        val right = parent.width - parent.paddingEnd - horizontalPadding

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (shouldDrawDivider(holder)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The bottom divider sits just below the row's bottom margin and is 1 pixel high.
                val top = child.bottom + params.bottomMargin
                dividerDrawable.setBounds(left, top, right, top + 1)
                dividerDrawable.draw(canvas)
            }
            if (shouldDrawTopDivider(holder)) {
                // The top divider uses the child's top edge without its top margin.
                val top = child.top
                dividerDrawable.setBounds(left, top, right, top + 1)
                dividerDrawable.draw(canvas)
            }
        }
    }
}
