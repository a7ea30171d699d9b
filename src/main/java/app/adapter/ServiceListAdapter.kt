/*
 * Shows a cinema's services from a list and a host fragment that callers set through the two
 * mutable properties. Each row holder carries its own ServiceViewModel, which is rebound on every
 * bind, and the title text is also set directly. A tap builds the detail sheet from the service's
 * id, title and description.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.ServiceCinema
import com.galvitia.cgp.databinding.ViewServiceItemBinding
import com.galvitia.cgp.ui.fragment.BottomSheetServiceDetailFragment
import com.galvitia.cgp.viewmodel.ServiceViewModel
import net.cytenix.Pathe2.R

/**
 * The services of a cinema (adapter_service_view_holder's recycler_view_services). A tap on a
 * service opens its detail sheet over [fragment].
 */
class ServiceListAdapter : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter on its own, so callers must refresh it.
     */
    var services: List<ServiceCinema> = emptyList()
    var fragment: Fragment? = null

    class ServiceViewHolder(val binding: ViewServiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One view model per holder, reused across the different services a recycled holder shows.
         */
        val viewModel = ServiceViewModel()
    }

    override fun getItemCount(): Int = services.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(ViewServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        holder.viewModel.bind(service)
        holder.itemView.findViewById<TextView>(R.id.textview_service_title).text = service.title
        holder.itemView.setOnClickListener {
            // The fragment is read at tap time, so one set after binding still works; while it is
            // null, taps do nothing.
            fragment?.let {
                BottomSheetServiceDetailFragment.newInstance(service.id, service.title, service.description)
                    .show(it.childFragmentManager, BottomSheetServiceDetailFragment::class.java.simpleName)
            }
        }
    }
}
