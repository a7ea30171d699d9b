/*
 * Wraps the inflated cinema comparison seances layout for a RecyclerView row. The fragment manager
 * argument is accepted but not kept as a property.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterCinemasCompareSeancesBinding

class CinemaCompareSeancesViewHolder(val binding: AdapterCinemasCompareSeancesBinding, val mContext : Context, fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(binding.root) {
    companion object{
        val viewType=0
    }
}
