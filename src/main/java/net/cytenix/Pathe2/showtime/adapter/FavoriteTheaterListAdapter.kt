/*
 * Lists favourite cinemas with a checkbox each and tracks which of them are checked. updateCinemas
 * replaces the list and rebuilds the selection from it, while updateSelection and clearSelection
 * change the set and refresh the affected rows. Row clicks do not touch the set. They report the
 * cinema and its wanted new state to the CinemaSelectionListener, so the set changes only when a
 * caller feeds that back through updateSelection.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.showtime.CinemaSelectionListener

class FavoriteTheaterListAdapter : RecyclerView.Adapter<FavoriteTheaterListAdapter.ViewHolder>() {

    private var cinemas: List<Cinema> = emptyList()
    private var listener: CinemaSelectionListener? = null
    /**
     * Holds only cinemas that are in the current list; both updateCinemas and updateSelection keep
     * to this.
     */
    private val selectedCinemas: MutableSet<Cinema> = mutableSetOf() // no duplicates

    fun setListener(listener: CinemaSelectionListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = cinemas.size

    fun updateCinemas(favoriteCinemas: List<Cinema>, selected: List<Cinema>) {
        cinemas = favoriteCinemas
        this.selectedCinemas.clear()

        // Keeps just the selected entries that also appear in the new list, matched with equals,
        // so a selected cinema that is no longer listed is dropped.
        for (city in cinemas) {
            for (selectedCity in selected) {
                if (selectedCity == city) {
                    this.selectedCinemas.add(city)
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        // The listener is passed in when the holder is created, so a later setListener call does
        // not reach holders already made.
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < cinemas.size) {
            holder.bind(cinemas[position], selectedCinemas.contains(cinemas[position]))
        }
    }

    fun updateSelection(cinema: Cinema, isChecked: Boolean) {
        if (isChecked) {
            val index = cinemas.indexOf(cinema)
            if (index >= 0) {
                selectedCinemas.add(cinema)
                notifyItemChanged(index)
            }
        } else {
            val index = cinemas.indexOf(cinema)
            if (index >= 0) {
                selectedCinemas.remove(cinema)
                notifyItemChanged(index)
            }
        }
    }

    fun clearSelection() {
        if (selectedCinemas.isEmpty()) {
            return
        }

        selectedCinemas.clear()
        // Only reached when something was actually cleared, since an empty set returns early
        // without notifying.
        listener?.onSelectionCleared()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable set behind a read-only type, so its content follows later
     * updates.
     */
    fun getSelectedCinemas(): Set<Cinema> {
        return selectedCinemas
    }

    class ViewHolder(
        view: View,
        private val listener: CinemaSelectionListener?
    ) : RecyclerView.ViewHolder(view) {

        @JvmField
        @BindView(R.id.titleTextView)
        var titleTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkbox)
        var checkbox: CheckBox? = null

        init {
            ButterKnife.bind(this, view)
        }

        fun bind(cinema: Cinema, selected: Boolean) {
            titleTextView?.text = cinema.name
            checkbox?.isChecked = selected

            // selected is the value at bind time, so the listener gets the flipped state. This
            // stays correct because every selection change notifies and rebinds the row.
            val clickListener = View.OnClickListener {
                listener?.onCinemaSelected(cinema, !selected)
            }

            checkbox?.setOnClickListener(clickListener)
            itemView.setOnClickListener(clickListener)
        }
    }
}
