/*
 * Handles taps for two kinds of rows through one View.OnClickListener. The typed constructors fix
 * a kind code and store target, callback and item as Any, and onClick casts them back according to
 * that code. For compare mode it edits the adapter's selectedCinemas, then refreshes the adapter;
 * for version filters it restyles the row and reports the change to the listener.
 */
package app.ui.adapter

import com.galvitia.cgp.utils.ToastUtils
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import app.ui.listener.VersionFilterListener
import com.galvitia.cgp.data.model.db.Version
import net.cytenix.Pathe2.R

// kind 0: cinema selection in compare mode, kind 1: version filter selection
class FilterClickListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val selected: Boolean,
    private val callback: Any,
    private val item: Any
) : View.OnClickListener {
    /**
     * Compare-mode cinema rows use kind 0; the row holder supplies the anchor view for the toast.
     */
    constructor(
        target: CinemaCompareAdapter,
        selected: Boolean,
        callback: CinemaSearchCompareViewHolder,
        item: CinemaSearchItem
    ) : this(0, target, selected, callback, item)

    /**
     * Version filter rows use kind 1, and the holder is the target so onClick can restyle its
     * views.
     */
    constructor(
        selected: Boolean,
        target: VersionFilterViewHolder,
        callback: VersionFilterListener,
        item: Version
    ) : this(1, target, selected, callback, item)

    /**
     * Only the typed constructors can build an instance, so each kind always arrives with matching
     * argument types for these casts.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val target = target as CinemaCompareAdapter
                val callback = callback as CinemaSearchCompareViewHolder
                val item = item as CinemaSearchItem
                val cinemaId = item.id
                val context = target.context
                val items = target.selectedCinemas

                // The search query is cleared on every tap, before the selection changes.
                target.query = ""
                // selected is fixed when the listener is created. Removal matches by id, so any
                // list entry with the same id is removed.
                if (selected) {
                    val cinema = items.find { it.id == cinemaId }
                    if (cinema != null) {
                        items.remove(cinema)
                    }
                } else {
                    // At most five cinemas can be selected. With five already in the list, a sixth
                    // tap shows the failure toast and leaves the list unchanged.
                    if (items.size >= 5) {
                        ToastUtils.showToastCustomizeLayoutFail(
                            "",
                            context.getString(R.string.compare_mode_limit_selection_error),
                            LayoutInflater.from(context),
                            context,
                            callback.binding.root
                        )
                    } else {
                        // The id check skips a cinema that is already in the list.
                        val cinemasIds = items.map { cinema -> cinema.id }
                        if (!cinemasIds.contains(cinemaId)) {
                            items.add(item)
                        }
                    }
                }
                target.notifyDataSetChanged()
            }

            else -> {
                val target = target as VersionFilterViewHolder
                val callback = callback as VersionFilterListener
                val item = item as Version
                // Tapping a selected version gives it a transparent background and white text and
                // sends false to the listener. An unselected version gets the yellow background,
                // dark text and true. The id is uppercased in both cases.
                if (selected) {
                    target.context.apply {
                        target.binding.linearLayoutVersionFilter.background =
                            ContextCompat.getDrawable(this, R.drawable.background_transparent_rounded)
                        target.binding.textViewVersionFilterseance.setTextColor(
                            getColor(
                                R.color.white
                            )
                        )
                        callback.onSelectFilterVersion(
                            item.id.uppercase(),
                            item.title,
                            false
                        )
                    }
                } else {
                    target.context.apply {
                        target.binding.linearLayoutVersionFilter.background =
                            ContextCompat.getDrawable(this, R.drawable.background_yellow_bigrounded)
                        target.binding.textViewVersionFilterseance.setTextColor(
                            getColor(
                                R.color.dark_text
                            )
                        )
                        callback.onSelectFilterVersion(
                            item.id.uppercase(),
                            item.title,
                            true
                        )
                    }
                }
            }
        }
    }
}
