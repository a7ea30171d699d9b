/*
 * Shows CinePass items by binding each one, together with the shared filters list, to the view
 * model its CinepassViewHolder holds.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.CinePass
import com.galvitia.cgp.data.model.db.Legend
import com.galvitia.cgp.databinding.ViewCinepassItemBinding

class CinepassListAdapter : RecyclerView.Adapter<CinepassViewHolder>() {

    public lateinit var cinepassList: List<CinePass>
    public var filters: List<Legend>? = null


    /**
     * Returning 0 until cinepassList is assigned keeps the RecyclerView from reading the lateinit
     * property, which throws before it is set.
     */
    override fun getItemCount(): Int =
        if (::cinepassList.isInitialized) cinepassList.size else 0

    override fun onBindViewHolder(holder: CinepassViewHolder, position: Int) {
        val cinepass = cinepassList[position]

        // filters may be null and is passed through as is; every row receives the same list.
        holder.viewModel.bind(cinepass, filters)
        holder.binding.viewModelCinepassItem = holder.viewModel

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinepassViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewCinepassItemBinding.inflate(inflater, parent, false)
        return CinepassViewHolder(
            binding
        )
    }
}
