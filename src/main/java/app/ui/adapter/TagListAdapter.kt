/*
 * Shows a list of tags as small chips. A tag with imageSeance set is shown as an image loaded
 * through Picasso; any other tag is a bold uppercase text chip on a colored rounded background. An
 * AsyncListDiffer holds the current list, computes the diff between submitted lists and sends the
 * changes to this adapter. Chip sizes are converted from dp to pixels once, on the first
 * onCreateViewHolder, and are then shared by all views.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.utils.dipToPx
import layoutparams.HeightLayoutParams

class TagListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel sizes stay zero until the first onCreateViewHolder, because converting them needs a
     * context.
     */
    private var itemHeight = 0
    private var chipPaddingHorizontal = 0
    private var marginEnd = 0
    private var marginBottom = 0
    private var cornerRadius = 0f

    /**
     * submitList hands the list to this differ; getItemCount and bind always read
     * differ.currentList, never a separate copy.
     */
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(
            object : DiffUtil.ItemCallback<Tag>(){
                override fun areItemsTheSame(
                    oldItem: Tag,
                    newItem: Tag
                ): Boolean {
                    // A tag keeps its row while its key is unchanged, even if other fields change.
                    return oldItem.key == newItem.key
                }

                override fun areContentsTheSame(
                    oldItem: Tag,
                    newItem: Tag
                ): Boolean {
                   // Uses equals; when it returns false, the row is rebound in place rather than
                   // moved.
                   return oldItem == newItem
                }
            }
        ).build()
    )

    fun submitList(list: List<Tag>?) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // View type 0 is an image chip and 1 is a text chip; onCreateViewHolder uses the same
        // numbers.
        return if (item.imageSeance != null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (holder) {
            is ImageViewHolder -> {
                PicassoSingleton.pendingInit = false
                // Binding an image chip fails if the Picasso singleton has not been set up.
                val picasso = PicassoSingleton.instance ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")

                picasso.load(item.imageSeance?.auto)
                    .into(holder.imageView, null)
            }

            is TextBackgroundViewHolder -> holder.textView.apply {
                text = item.title.uppercase()
                // Colors may come with or without a leading '#'. For example, "FF0000" is parsed
                // as "#FF0000", while an unparseable value or null falls back to white text.
                setTextColor(item.labelFlagColor?.let { color ->
                    try {
                        Color.parseColor(if (color.startsWith("#")) color else "#$color")
                    } catch (e: Exception) {
                        Color.WHITE
                    }
                } ?: Color.WHITE)
                holder.background.apply {
                    setColor(
                        item.backgroundFlagColor?.let { color ->
                            try {
                                // An invalid or missing background color gives a transparent chip.
                                Color.parseColor(if (color.startsWith("#")) color else "#$color")
                            } catch (e: Exception) {
                                Color.TRANSPARENT
                            }
                        } ?: Color.TRANSPARENT
                    )
                    this.cornerRadius = this@TagListAdapter.cornerRadius
                }.also { background = it }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // The itemHeight == 0 check makes the conversions run once per adapter.
        if (itemHeight == 0) {
            itemHeight = 20.dipToPx( context)
            chipPaddingHorizontal = 6.dipToPx( context)
            marginEnd = 4.dipToPx( context)
            marginBottom = 4.dipToPx( context)
            cornerRadius = 0.dipToPx( context).toFloat()
        }

        // Both chip kinds use the same fixed height and margins. The image chip scales to fit that
        // height, and the text chip centers its text.
        return if (viewType == 0) {
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                minimumHeight = itemHeight
                maxHeight = itemHeight
                layoutParams = HeightLayoutParams( itemHeight).apply {
                    setMarginEnd(this@TagListAdapter.marginEnd)
                    bottomMargin = marginBottom
                }
            }
            ImageViewHolder(imageView)
        } else {
            val textView = TextView(context).apply {
                setTypeface(typeface, Typeface.BOLD)
                textSize = 8f // in sp
                setPadding(chipPaddingHorizontal, 0, chipPaddingHorizontal, 0)
                gravity = Gravity.CENTER
                layoutParams = HeightLayoutParams(itemHeight).apply {
                    setMarginEnd(this@TagListAdapter.marginEnd)
                    bottomMargin = marginBottom
                }
            }

            TextBackgroundViewHolder(textView, GradientDrawable())
        }
    }
}
