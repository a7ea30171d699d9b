/*
 * Lists cinema search results in compare mode, each row with a circular checkbox that shows the
 * cinema's position in the selection. The adapter holds the rows in items and the chosen cinemas
 * in selectedCinemas. Each bind may preselect the row, draws its rank or a blank circle, attaches
 * a click handler and then sends the whole selection to compareListener. Selection is always
 * matched by id rather than by item equality.
 */
package app.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterCinemaSearchCompareBinding
import app.ui.listener.SearchItemListener
import net.cytenix.Pathe2.R

/**
 * Adapter a part pour les cinémas en mode comparer
 * */
class CinemaCompareAdapter(
    var query: String,
    val context: Context,
    val compareListener: SearchItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    val items = ArrayList<CinemaSearchItem>()
    /**
     * mutableSetOf keeps insertion order, so the rank drawn on each checkbox follows the order in
     * which cinemas were added.
     */
    val selectedCinemas = mutableSetOf<CinemaSearchItem>()
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterCinemaSearchCompareBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return CinemaSearchCompareViewHolder(this,binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val compareHolder = holder as CinemaSearchCompareViewHolder
        val item = items[position]
        val binding = compareHolder.binding
        val adapter = compareHolder.listener
        val selected = adapter.selectedCinemas
        // Les cinémas dont le nom figure dans la recherche sont présélectionnés
        if (adapter.query.contains(item.title)) {
            // The id check stops a second entry for the same cinema from entering the set,
            // whatever equality the item type defines.
            if (!selected.map { it.id }.contains(item.id)) {
                selected.add(item)
            }
        }
        val isSelected = selected.map { it.id }.contains(item.id)
        // With selected ids [7, 3, 9], item 3 sits at index 1 and shows rank 2; an unselected item
        // gets -1, which becomes null.
        val rank = selected.map { it.id }.indexOf(item.id).takeIf { it != -1 }?.plus(1)
        if (isSelected && rank != null) {
            binding.checkboxLocatore.text = rank.toString()
            binding.checkboxLocatore.setBackgroundResource(R.drawable.checkbox_circle_background)
        } else {
            binding.checkboxLocatore.text = ""
            binding.checkboxLocatore.setBackgroundResource(R.drawable.checkbox_circle_background_transparent)
        }
        // isSelected is captured now, so the listener acts on the state as it was at this bind.
        binding.layoutCinema.setOnClickListener(FilterClickListener(adapter, isSelected, compareHolder, item))
        // Runs on every bind, so the listener receives the full selection once per bound row,
        // preselections included.
        adapter.compareListener.listCompareCinemas(selected.toList())
        // Titles and subtitles may carry HTML markup, which is rendered here rather than shown as
        // raw text.
        binding.textviewTitleAdaptercinemasearch.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY)
        binding.textviewSubtitleAdaptercinemasearch.text = Html.fromHtml(item.subtitle, Html.FROM_HTML_MODE_LEGACY)
    }

}
