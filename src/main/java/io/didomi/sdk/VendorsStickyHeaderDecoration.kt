/*
 * Draws list decorations for the vendors screen: a separator under the row whose view type matches
 * the header type, plus, when bulk handling is on, a copy of the header pinned at the top of the
 * list. Resources, paint and the header view holder are all resolved lazily from the RecyclerView
 * given at construction and reused on every frame. getItemOffsets reserves the gap that onDraw
 * paints into, and onDrawOver rebinds the shared header holder through the list's own adapter
 * before drawing it.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView

internal class VendorsStickyHeaderDecoration(recyclerView: RecyclerView, private val shouldHandleAllVendorsState: Boolean, private val themeProvider: ButtonStyles) : RecyclerView.ItemDecoration() {
    private val accessibilityManagerLazy = lazy { recyclerView.context.getAccessibilityManager() }

    private val accessibilityManager: AccessibilityManager
        get() = accessibilityManagerLazy.value
    private val itemHeightLazy = lazy { recyclerView.resources.getDimension(R.dimen.didomi_vendors_item_height) }

    private val itemHeight: Float
        get() = itemHeightLazy.value
    private val headerHolderLazy = lazy {
        ToggleAnimator(themeProvider, VendorsBulkActionBinding.inflate(LayoutInflater.from(recyclerView.context), recyclerView, false))
    }

    private val headerHolder: ToggleAnimator
        get() = headerHolderLazy.value
    /**
     * With bulk handling the header row is view type 1, otherwise 0.
     */
    private val headerViewType = if (shouldHandleAllVendorsState) 1 else 0
    /**
     * Centres content on wide screens: a 1200px screen with an 800px maximum gives 200px on each
     * side, and narrower screens give 0.
     */
    private val contentPaddingLazy = lazy {
        val maxContentWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
        val screenWidth: Int = recyclerView.resources.displayMetrics.widthPixels
        if (screenWidth > maxContentWidth) {
            return@lazy (screenWidth - maxContentWidth) / 2
        } else {
            return@lazy 0
        }
    }

    private val contentPadding: Int
        get() = contentPaddingLazy.value
    private val separatorPaintLazy = lazy {
        Paint().apply {
            // The dark divider is used when the theme has no base colour set.
            color = recyclerView.context.getColor(if (themeProvider.isBaseColorUnset) R.color.didomi_dark_divider else R.color.didomi_light_divider)
        }
    }

    private val separatorPaint: Paint
        get() = separatorPaintLazy.value
    private val separatorMarginBottomLazy = lazy { recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_margin_bottom) }

    private val separatorMarginBottom: Float
        get() = separatorMarginBottomLazy.value
    private val separatorHeightLazy = lazy { recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_height) }

    private val separatorHeight: Float
        get() = separatorHeightLazy.value
    private val separatorMarginHorizontalLazy = lazy { recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_margin_horizontal) }

    private val separatorMarginHorizontal: Float
        get() = separatorMarginHorizontalLazy.value
    @Override
    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildViewHolder(view).getItemViewType() == headerViewType) {
            // The bottom offset matches the height plus margin of the separator that onDraw paints
            // at this row's bottom.
            outRect.set(0, 0, 0, (separatorHeight + separatorMarginBottom).toInt())
        }
    }

    @Override
    public override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Scans indices up to the adapter's last item; getChildAt returns null past the attached
        // children and mapNotNull drops those, so only visible rows are checked. An empty adapter
        // gives a null view and nothing is drawn.
        val view = parent.getAdapter()?.getItemCount()?.minus(1)?.takeIf { it -> it >= 0 }?.let { it ->
            (0..it).asSequence().mapNotNull { parent.getChildAt(it) }.firstOrNull { parent.getChildViewHolder(it)?.getItemViewType() == headerViewType }
        }
        if (view != null) {
            val top = view.getBottom()
            canvas.drawRect(separatorMarginHorizontal + contentPadding, top.toFloat(), (view.getWidth() - separatorMarginHorizontal + contentPadding), (top + separatorHeight), separatorPaint)
        }
    }

    @Override
    public override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The pinned header is drawn only when bulk handling is on, accessibility services are
        // off, and the first visible row is not a ConsentNavigator holder.
        if (!shouldHandleAllVendorsState) {
            return
        }
        if (accessibilityManager.isEnabled) {
            return
        }
        val firstChild = parent.getChildAt(0)
        if (parent.getChildViewHolder(firstChild) is ConsentNavigator) {
            return
        }
        // Each visible VendorViewHolder refreshes its toggle clickability on every frame before
        // the header is drawn over them.
        for (child in parent) {
            (parent.getChildViewHolder(child) as? VendorViewHolder)?.updateToggleClickability()
        }
        val headerHolder = headerHolder
        val adapter = parent.getAdapter() as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        adapter?.onBindViewHolder(headerHolder, 1)
        headerHolder.itemView.let { itemView ->
            val width: Int = firstChild.getMeasuredWidth() + contentPadding
            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val height: Int = firstChild.getMeasuredHeight()
            val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
            itemView.measure(widthSpec, heightSpec)
            val top: Int = 0
            val bottom: Int = itemHeight.toInt()
            // The header is laid out from y=0 to the item height and widened by the padding on
            // both sides; the left padding shifts its contents in line with the centred rows.
            itemView.layout(firstChild.getLeft(), top, contentPadding * 2 + firstChild.getRight(), bottom)
            itemView.setPadding(contentPadding, top, top, top)
            itemView.draw(canvas)
            // The separator sits directly below the pinned header, at the item height.
            val top1: Float = itemHeight
            canvas.drawRect(separatorMarginHorizontal + contentPadding, top1, firstChild.getWidth() - separatorMarginHorizontal + contentPadding, (top1 + separatorHeight), separatorPaint)
        }
    }

}
