/*
 * Lists every tag from allTags as a filter chip and passes each one to FilterTagViewHolder with
 * its position flags, an enabled flag and a checked flag. A tag is enabled when any entry in tags
 * matches it after normalize and removeAccents, and it is checked when checkedTags holds an entry
 * with exactly the same text.
 */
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

    /**
     * Rows come from allTags; tags and checkedTags only decide each row's flags.
     */
    override fun getItemCount(): Int {
        return allTags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterTagViewHolder = holder as FilterTagViewHolder
        filterTagViewHolder.setIsRecyclable(false)
        var isEnabled = false;
        tags.forEach {
            val listTag =
                "${it.tag.normalize().removeAccents()} == ${allTags[position].tag.normalize().removeAccents()}"

            // Logs every comparison at error level, once per entry in tags for each bound row.
            AppLogger.logger?.error("listTag : $listTag")

            if (it.tag.normalize().removeAccents() == allTags[position].tag.normalize().removeAccents()) {
                isEnabled = true
            }
        }

        var isChecked = false;
        checkedTags.forEach {
            // Unlike the enabled test, this compares the raw strings, so a difference that
            // normalize and removeAccents would remove still leaves the tag unchecked.
            if (it.tag == allTags[position].tag) {
                isChecked = true
            }
        }

        val tag = allTags[position]
        // With a single tag, both isFirst and isLast are true.
        val isFirst = position == 0
        val isLast = position == allTags.size - 1
        val listener = listener;
        filterTagViewHolder.bind(tag, isFirst, isLast, isEnabled, isChecked, listener)
    }
}
