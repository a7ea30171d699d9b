package app.ui.listener

import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Version

/**
 * The version chips of the showtime filter: a chip turned on or off, and the version id (upper
 * case) and title that the filter keeps.
 */
interface VersionFilterListener {
    fun onClick(selected: Boolean, holder: RecyclerView.ViewHolder, version: Version)

    fun onSelectFilterVersion(id: String, title: String, selected: Boolean)
}
