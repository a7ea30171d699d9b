/*
 * Lists cinema search results and lets the user pick up to five of them for comparison, numbering
 * each pick by its order of selection. Selection lives in one shared set that binding, clicks and
 * clearSelected all read and change. Items whose title appears in names are preselected when
 * bound, until the first click or clearSelected empties names. Every bind pushes the current
 * selection to the search listener.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.R
import com.galvitia.cgp.databinding.AdapterCinemaSearchCompareBinding
import com.galvitia.cgp.utils.ToastUtils
import app.ui.listener.SearchItemListener
import app.ui.adapter.CinemaSearchItem

class CinemaSearchAdapterCompare(
    var names: String,
    val mContext: Context,
    val searchListener: SearchItemListener
) :
    RecyclerView.Adapter<CinemaSearchAdapterCompare.CinemaSearchViewHolder>() {
    private val listSearchMapItem = ArrayList<CinemaSearchItem>()
    /**
     * Insertion-ordered set. Items are deduplicated by id through explicit checks before each add,
     * not by the set itself.
     */
    private val selectedIds = mutableSetOf<CinemaSearchItem>()
    var index = 0

    inner class CinemaSearchViewHolder(val binding: AdapterCinemaSearchCompareBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CinemaSearchItem) {
            // Substring match on the raw names string, so a title contained anywhere in it counts.
            if (names.contains(item.title)) {
                if (!selectedIds.map { it.id }.contains(item.id)) {
                    selectedIds.add(item)

                }
            }
            val isChecked = selectedIds.map { it.id }.contains(item.id)
            // The badge shows the 1-based pick order. For example, the third item selected has
            // index 2 and shows "3".
            val index = selectedIds.map { it.id }.indexOf(item.id)
            val incrementedIndex = index.takeIf { it != -1 }?.plus(1)

            if (isChecked && incrementedIndex != null) {
                binding.checkboxLocatore.text = "$incrementedIndex"
                binding.checkboxLocatore.setBackgroundResource(R.drawable.checkbox_circle_background)
            } else {
                binding.checkboxLocatore.text = ""
                binding.checkboxLocatore.setBackgroundResource(R.drawable.checkbox_circle_background_transparent)
            }
            binding.layoutCinema.setOnClickListener {
                // Emptying names stops title-based preselection from re-adding an item the user
                // just deselected.
                names = ""
                if (isChecked) {
                    selectedIds.firstOrNull { it.id == item.id }?.let { selectedIds.remove(it) }
                } else {
                    // With five already selected, a sixth pick shows an error toast and the
                    // selection stays unchanged.
                    if (selectedIds.size >= 5) {
                        val message =
                            mContext.getString(R.string.compare_mode_limit_selection_error)
                        val layoutInflater = LayoutInflater.from(mContext)
                        ToastUtils.showToastCustomizeLayoutFail(
                            "",
                            message,
                            layoutInflater,
                            mContext,
                            binding.root
                        )
                    } else {
                        if (!selectedIds.map { it.id }.contains(item.id)) {
                            selectedIds.add(item)
                        }
                    }

                }
                // Rebinds every row so the numbers close gaps. Removing pick 2 turns pick 3 into
                // 2.
                notifyDataSetChanged()

            }
            // Runs on every bind, so the listener receives the selection repeatedly, including
            // during scrolling.
            searchListener.listCompareCinemas(selectedIds.toList())
            binding.textviewTitleAdaptercinemasearch.text =
                HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.textviewSubtitleAdaptercinemasearch.text =
                HtmlCompat.fromHtml(item.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaSearchViewHolder {
        val binding = AdapterCinemaSearchCompareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CinemaSearchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSearchMapItem.size
    }

    override fun onBindViewHolder(holder: CinemaSearchViewHolder, position: Int) {
        holder.bind(listSearchMapItem[position])
    }

    /**
     * Replaces the results but keeps the current selection.
     */
    fun setList(list: List<CinemaSearchItem>) {
        listSearchMapItem.clear()
        listSearchMapItem.addAll(list)
        notifyDataSetChanged()
    }

   fun clearSelected(){
        names = ""
        selectedIds.clear()
        searchListener.listCompareCinemas(selectedIds.toList())

       notifyDataSetChanged()

    }

    /**
     * Returns a copy in selection order.
     */
    fun getListeId():List<CinemaSearchItem>{
        return selectedIds.toList()
    }
}
