package app.ui.adapter

import android.view.View
import app.ui.listener.TagListener
import com.galvitia.cgp.data.model.db.Tag

/**
 * The taps of the lists' cells, by [kind]: 4 is a tag of the filter grid, handed to its
 * [TagListener] ([listener]) with the tag ([item]).
 */
class AdapterClickListener(
    private val kind: Int,
    private val listener: Any?,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> (listener as TagListener).openTag(item as Tag)
        }
    }
}
