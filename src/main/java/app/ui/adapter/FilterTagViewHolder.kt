/*
 * Binds one filter tag chip in a RecyclerView list. bind first chooses image or text content, then
 * styles the chip container for three states (disabled, enabled and unchecked, enabled and
 * checked), and finally sets its start and end margins from the item's position in the list.
 * Background, colours, alpha, elevation and clickability are written on every path, so a recycled
 * holder never keeps the previous item's look. The image path reads the shared PicassoSingleton,
 * which must be set before any image chip is bound.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.listener.FilterTagListener
import com.galvitia.cgp.data.model.message.TagSerializable
import com.galvitia.cgp.databinding.AdapterFilterseanceTagitemBinding
import net.cytenix.Pathe2.R

/**
 * Keeps the context to resolve drawables, colours and display metrics on each bind.
 */
class FilterTagViewHolder(val binding: AdapterFilterseanceTagitemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows [tag] as a chip: enabled when [isEnabled] (a click then goes to [listener]), checked
     * when [isChecked]; the first chip has no start margin and the last no end margin.
     */
    fun bind(
        tag: TagSerializable,
        isFirst: Boolean,
        isLast: Boolean,
        isEnabled: Boolean,
        isChecked: Boolean,
        listener: FilterTagListener
    ) {
        val filterTagViewHolder = this
        // The text path is taken when there is no image object or its xs URL is null or empty;
        // only a non-empty xs leads to an image load.
        if (tag.showtimeFilterImage == null || tag.showtimeFilterImage!!.xs.isNullOrEmpty()) {
            filterTagViewHolder.binding.textViewTagFilterseance.isVisible = true
            filterTagViewHolder.binding.textViewTagFilterseance.text = tag.title
            filterTagViewHolder.binding.imageViewTagFilterseance.isVisible = false
        } else {
            // This flag is written before the null check below, so it is set to false even when
            // that check throws.
            PicassoSingleton.pendingInit = false
            // Binding an image chip throws IllegalStateException while PicassoSingleton.instance is null.
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            picasso.load(tag.showtimeFilterImage?.xs)
                .into(filterTagViewHolder.binding.imageViewTagFilterseance, null)

            // Each path toggles both views, because a recycled holder may still show the other
            // one.
            filterTagViewHolder.binding.textViewTagFilterseance.isVisible = false
            filterTagViewHolder.binding.imageViewTagFilterseance.isVisible = true
        }

        if (isEnabled) {
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.background =
                ContextCompat.getDrawable(
                    filterTagViewHolder.context,
                    R.drawable.background_transparent_rounded
                );

            filterTagViewHolder.binding.imageViewTagFilterseance.setColorFilter(
                filterTagViewHolder.context.getColor(
                    R.color.white
                )
            );
            // Alpha goes back to 1f here because a disabled bind on this same recycled holder may
            // have left the views at 0.4f.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.isClickable =
                true
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.alpha = 1f
            filterTagViewHolder.binding.textViewTagFilterseance.alpha = 1f
            filterTagViewHolder.binding.imageViewTagFilterseance.alpha = 1f
            filterTagViewHolder.binding.textViewTagFilterseance.setTextColor(
                filterTagViewHolder.context.getColor(
                    R.color.white
                )
            )

            // The listener captures isChecked as it is now, so the chip has to be bound again
            // before a click sees its new checked state.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.setOnClickListener(
                FilterTagClickListener(listener, tag, isChecked)
            )


            // Both sub-branches replace the background and colour filter set just above, so the
            // checked state alone decides the final look of an enabled chip.
            if (isChecked) {
                filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.background =
                    ContextCompat.getDrawable(
                        filterTagViewHolder.context,
                        R.drawable.background_yellow_bigrounded
                    )

                filterTagViewHolder.binding.imageViewTagFilterseance.setColorFilter(
                    filterTagViewHolder.context.getColor(
                        R.color.dark_text
                    )
                );

                filterTagViewHolder.binding.textViewTagFilterseance.setTextColor(
                    filterTagViewHolder.context.getColor(
                        R.color.dark_text
                    )
                );

                // View.elevation is in pixels, so 4.toFloat() gives 4 px whatever the screen
                // density.
                filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.elevation =
                    4.toFloat();
            } else {
                filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.background =
                    ContextCompat.getDrawable(
                        filterTagViewHolder.context,
                        R.drawable.background_transparent_rounded
                    )

                filterTagViewHolder.binding.imageViewTagFilterseance.setColorFilter(
                    filterTagViewHolder.context.getColor(
                        R.color.white
                    )
                );

                filterTagViewHolder.binding.textViewTagFilterseance.setTextColor(
                    filterTagViewHolder.context.getColor(
                        R.color.white
                    )
                );
                filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.elevation =
                    0.toFloat();
            }
        } else {
            // A disabled chip gets the same transparent background, white tint and zero elevation
            // as an enabled, unchecked one; only the 0.4 alpha and isClickable = false set it
            // apart.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.background =
                ContextCompat.getDrawable(
                    filterTagViewHolder.context,
                    R.drawable.background_transparent_rounded
                )

            filterTagViewHolder.binding.imageViewTagFilterseance.setColorFilter(
                filterTagViewHolder.context.getColor(
                    R.color.white
                )
            );
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.elevation =
                0.toFloat();
            filterTagViewHolder.binding.textViewTagFilterseance.setTextColor(
                filterTagViewHolder.context.getColor(
                    R.color.white
                )
            )

            // At 0.4, the container and both of its views are drawn at 40% opacity.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.alpha = .4f
            filterTagViewHolder.binding.textViewTagFilterseance.alpha = .4f
            filterTagViewHolder.binding.imageViewTagFilterseance.alpha = .4f
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.isClickable =
                false
        }

        // Converts 4 dp to whole pixels and truncates: at density 2.75 this is 4 × 2.75 = 11 px,
        // and at 2.625 it is 10.5, which becomes 10 px.
        val defaultMargin = filterTagViewHolder.context.resources.displayMetrics.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                it
            ).toInt()
        }

        val defaultMarginEnd = filterTagViewHolder.context.resources.displayMetrics.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                it
            ).toInt()
        }

        // Converting 0 dp always gives 0 px, so the first chip sits flush with the start of the
        // list and every other chip gets 4 dp.
        val startMarginPx = if (isFirst) {
            filterTagViewHolder.context.resources.displayMetrics.let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    it
                ).toInt()
            }
        } else defaultMargin

        val endMarginPx = if (isLast) {
            filterTagViewHolder.context.resources.displayMetrics.let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    it
                ).toInt()
            }
        } else defaultMarginEnd

        // The cast throws ClassCastException if the parent layout does not supply margin-capable
        // layout params.
        val layoutParams =
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginStart = startMarginPx
        layoutParams.marginEnd = endMarginPx

        // Assigning the params back to the view triggers a new layout pass, so the changed margins
        // take effect.
        filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.layoutParams =
            layoutParams
    }
}
