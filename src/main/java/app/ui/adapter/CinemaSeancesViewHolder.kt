/*
 * Keeps a cinema seances list binding, context and fragment manager, and hands the root view and
 * context up to BaseViewHolder.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.databinding.AdapterCinemasListSeancesBinding

class CinemaSeancesViewHolder(val binding: AdapterCinemasListSeancesBinding, val mContext : Context, val fragmentManager: FragmentManager) :
    BaseViewHolder(binding.root, mContext) {
}
