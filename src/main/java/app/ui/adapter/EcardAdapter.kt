/*
 * Shows Ecard entries, binding each one through EcardViewHolder with the shared tariff view model.
 * A tap calls openEcardURL on whatever clickListener is set at that moment, so the listener can be
 * assigned after binding; with no listener set, a tap does nothing.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.EcardClickListener
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.databinding.AdapterEcardItemBinding
import com.galvitia.cgp.viewmodel.TariffListViewModel

class EcardAdapter(
    private val tariffViewModel: TariffListViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: EcardClickListener? = null
    var ecards: List<Ecard> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val binding = AdapterEcardItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return EcardViewHolder(binding, context, null, tariffViewModel)
    }

    /**
     * The tap lambda indexes ecards by the position bound here, but reads the list as it stands at
     * tap time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EcardViewHolder).bindEcard(
            ecards[position]
        ) { clickListener?.openEcardURL(ecards[position]) }
    }

    override fun getItemCount(): Int {
        return ecards.size
    }
}
