/*
 * Shows cinema search results, one row per entry in the public results list, rendering each title
 * and subtitle as HTML and passing taps to the listener. Callers fill results directly, and
 * nothing here sends change notifications, so whoever edits the list must notify the adapter.
 */
package app.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.databinding.AdapterCinemaSearchBinding

class CinemaSearchAdapter (private val mContext: Context, private val listener: SearchItemListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; getItemCount reads its size on every call, so it always matches whatever
     * callers last stored.
     */
    val results = ArrayList<CinemaSearchItem>()


    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder creating only CinemaSearchViewHolder; any other
        // holder would throw ClassCastException.
        val vh = holder as CinemaSearchViewHolder
        val item = results[position]
        vh.binding.textviewTitleAdaptercinemasearch.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY)
        vh.binding.textviewSubtitleAdaptercinemasearch.text = Html.fromHtml(item.subtitle, Html.FROM_HTML_MODE_LEGACY)
        // The click handler captures the item bound at this position, and each rebind replaces it,
        // so a recycled row never reports an earlier item.
        vh.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterCinemaSearchBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return CinemaSearchViewHolder(binding)
    }

}
