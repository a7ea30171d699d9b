/*
 * Holds the binding of one advantage row together with the account view model, context and
 * fragment manager it was built with. It binds nothing itself, and its companion exposes view type
 * zero.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewAdvantageBsItemBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class AdvantageViewHolder(
    val myAccountViewModel: MyAccountViewModel,
    val binding: ViewAdvantageBsItemBinding,
    val context: Context,
    val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
