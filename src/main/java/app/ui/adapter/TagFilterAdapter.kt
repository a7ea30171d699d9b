package app.ui.adapter

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.listener.FilterTagListener
import com.galvitia.cgp.utils.removeAccents
import com.galvitia.cgp.utils.normalize
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.message.TagSerializable
import com.galvitia.cgp.databinding.AdapterFilterseanceTagitemBinding
import com.galvitia.cgp.utils.AppLogger
import net.cytenix.Pathe2.R

/**
 * One chip per entry of allTags. A chip is enabled when some entry of tags matches its tag after
 * normalizeText and cleanAccents. It is checked when checkedTags has an entry with exactly the
 * same raw tag string.
 */
class TagFilterAdapter(
    private val context: Context,
    private val tags: ArrayList<Tag>,
    private val allTags: List<TagSerializable>,
    private val checkedTags: ArrayList<TagSerializable>,
    private val listener: FilterTagListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterTagViewHolder(
            AdapterFilterseanceTagitemBinding.inflate(LayoutInflater.from(context), parent, false), context
        )
    }

    override fun getItemCount(): Int {
        // The count comes only from allTags. tags and checkedTags change how a chip looks, never
        // how many chips there are.
        return allTags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterTagViewHolder = holder as FilterTagViewHolder
        // The disabled branch fades views to .4f alpha and no branch sets alpha back. Keeping
        // holders out of reuse stops that fade carrying over to another position.
        filterTagViewHolder.setIsRecyclable(false)
        var isEnabled = false;
        tags.forEach {
            val listTag =
                "${it.tag.normalize().removeAccents()} == ${allTags[position].tag.normalize().removeAccents()}"

            AppLogger.logger?.error("listTag : $listTag")

            // The loop never breaks, so every entry of tags is compared. One match is enough to
            // enable the chip.
            if (it.tag.normalize().removeAccents() == allTags[position].tag.normalize().removeAccents()) {
                isEnabled = true
            }
        }

        var isChecked = false;
        checkedTags.forEach {
            // Unlike the enabled test, this compares tag strings as they are, so a tag differing
            // only in accents counts as enabled but not checked.
            if (it.tag == allTags[position].tag) {
                isChecked = true
            }
        }

        val tag = allTags[position]
        val isFirst = position == 0
        val isLast = position == allTags.size - 1
        val listener = listener;
        // Shows the title as text when there is no image or its xs is null or empty. Otherwise
        // only the image is shown.
        if (tag.showtimeFilterImage == null || tag.showtimeFilterImage!!.xs.isNullOrEmpty()) {
            filterTagViewHolder.binding.textViewTagFilterseance.isVisible = true
            filterTagViewHolder.binding.textViewTagFilterseance.text = tag.title
            filterTagViewHolder.binding.imageViewTagFilterseance.isVisible = false
        } else {
            PicassoSingleton.pendingInit = false
            // Binding an image chip throws IllegalStateException while PicassoSingleton.instance is null.
            val picasso = PicassoSingleton.instance
                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
            picasso.load(tag.showtimeFilterImage?.xs)
                .into(filterTagViewHolder.binding.imageViewTagFilterseance, null)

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
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.isClickable =
                true
            filterTagViewHolder.binding.textViewTagFilterseance.setTextColor(
                filterTagViewHolder.context.getColor(
                    R.color.white
                )
            )

            // isChecked is captured at bind time, so the listener only sees a change in
            // checkedTags after the item is bound again.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.setOnClickListener(
                FilterTagClickListener(listener, tag, isChecked)
            )


            // Elevation is in pixels, so checked chips get 4px and others 0px.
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

            // Disabled chips get no click listener here and are made non-clickable at 40% opacity.
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.alpha = .4f
            filterTagViewHolder.binding.textViewTagFilterseance.alpha = .4f
            filterTagViewHolder.binding.imageViewTagFilterseance.alpha = .4f
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.isClickable =
                false
        }

        // 4dp in pixels, truncated by toInt. For example, at density 2.625 it is 10.5, which
        // becomes 10px.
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

        // The first chip has no start margin and the last has no end margin, so the row's outer
        // edges are flush. Neighbours sit 8dp apart (4dp + 4dp). A single chip gets 0 on both
        // sides.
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

        // Throws ClassCastException unless the parent gives this view MarginLayoutParams.
        val layoutParams =
            filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginStart = startMarginPx
        layoutParams.marginEnd = endMarginPx

        // Assigning the params back requests a layout so the new margins take effect.
        filterTagViewHolder.binding.constraintLayoutWhitebackgroundFilterseance.layoutParams =
            layoutParams
    }
}
