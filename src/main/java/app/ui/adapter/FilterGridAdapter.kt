/*
 * Shows tag filters in a grid, each cell a text view whose click reports its tag to the
 * TagListener through AdapterClickListener. The cell at selectedIndex is drawn bold and white. The
 * adapter saves the typeface and colors of a freshly inflated cell, so a recycled holder moved to
 * another position is reset to that look.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.TagListener
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.databinding.ViewFilterGridItemBinding
import com.galvitia.cgp.viewmodel.FilterViewModel
import net.cytenix.Pathe2.R

class FilterGridAdapter(
    private val mContext: Context, private val tagList: List<Tag>,
    private val openFilterGridListener: TagListener,
    mViewModel: FilterViewModel, private val selectedIndex: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten on each inflation and null until the first one, which RecyclerView always
     * performs before any bind.
     */
    private var defaultTypeface: Typeface? = null
    private var defaultTextColors: ColorStateList? = null

    override fun getItemCount(): Int {
        return tagList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterHolder = holder as FilterGridViewHolder
        val tag = tagList[position]
        val binding = filterHolder.binding
        binding.textviewFilter.text = tag.title
        binding.textviewFilter.setOnClickListener(AdapterClickListener(4, openFilterGridListener, tag))
        // Only the cell at the holder's selectedIndex gets bold white text. Other positions get
        // the style the layout was inflated with.
        if (position == filterHolder.selectedIndex) {
            binding.textviewFilter.setTypeface(Typeface.DEFAULT_BOLD)
            binding.textviewFilter.setTextColor(filterHolder.context.getColor(R.color.white))
        } else {
            // Holders are recycled, so without this reset a holder that once showed the selected
            // cell would stay bold at its new position.
            binding.textviewFilter.setTypeface(defaultTypeface)
            defaultTextColors?.let { binding.textviewFilter.setTextColor(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewFilterGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        defaultTypeface = binding.textviewFilter.typeface
        defaultTextColors = binding.textviewFilter.textColors
        // Each holder gets its own copy of selectedIndex, and the bind compares positions against
        // that copy.
        return FilterGridViewHolder(
            binding,
            mContext, selectedIndex
        )
    }
}
