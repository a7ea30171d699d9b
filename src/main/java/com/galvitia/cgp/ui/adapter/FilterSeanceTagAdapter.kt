/*
 * Shows one row for each entry of listAllTag and passes two flags for it to FilterTagViewHolder. A
 * row is "matched" when some entry of listTag has the same tag text once both are run through
 * normalize() and removeAccents(). A row is "checked" when listTagChecked holds an entry with
 * exactly the same tag. setListTagChecked replaces the checked entries and redraws every row.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.message.TagSerializable
import com.galvitia.cgp.databinding.AdapterFilterseanceTagitemBinding
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.normalize
import com.galvitia.cgp.utils.removeAccents
import app.listener.FilterTagListener
import app.ui.adapter.FilterTagViewHolder

class FilterSeanceTagAdapter(
    var mContext: Context,
    var listTag: List<Tag>,
    var listAllTag: List<TagSerializable>,
    var listTagChecked: ArrayList<TagSerializable>,
    var listener: FilterTagListener
) : RecyclerView.Adapter<FilterTagViewHolder>() {

    override fun onBindViewHolder(holder: FilterTagViewHolder, position: Int) {
        var isTagMatch = false
        // RecyclerView will not return this holder to its pool for reuse at other positions.
        holder.setIsRecyclable(false)
        listTag.forEach {
            BrcLog.e("listTag", "${it.tag.normalize().removeAccents()} == ${listAllTag[position].tag.normalize().removeAccents()}")
            // Matching ignores the differences that normalize() and removeAccents() remove. The
            // loop never breaks early, so it always walks all of listTag.
            if (it.tag.normalize().removeAccents() == listAllTag[position].tag.normalize().removeAccents())
                isTagMatch = true
        }
        var isTagChecked = false
        listTagChecked.forEach {
            // Unlike the match test above, this compares the raw tag strings, so two tags that
            // differ only by accents are not treated as the same.
            if (it.tag == listAllTag[position].tag )
                isTagChecked = true
        }
        // A list with one item gets true for both the first and the last flag.
        holder.bind(
            listAllTag[position],
            position == 0, position == itemCount - 1,
            isTagMatch, isTagChecked, listener = listener
        )
    }

    override fun getItemCount(): Int {
        return listAllTag.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTagViewHolder {
        val binding = AdapterFilterseanceTagitemBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return FilterTagViewHolder(binding, mContext)
    }

    /**
     * The list given to the constructor is cleared and refilled in place, so any caller that holds
     * the same ArrayList sees the change. An empty set leaves no row checked. notifyDataSetChanged
     * then rebinds every row.
     */
    fun setListTagChecked(list: MutableSet<TagSerializable>) {
        listTagChecked.clear()
        listTagChecked.addAll(list)
        notifyDataSetChanged()
    }
}
