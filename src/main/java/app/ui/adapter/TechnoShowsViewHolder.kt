/*
 * Holds one row of AdapterShowsTechnoListBinding; its nested adapter is assigned to mAdapter after
 * construction, and viewType gives this row type the value 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.databinding.AdapterShowsTechnoListBinding

class TechnoShowsViewHolder(
    val binding: AdapterShowsTechnoListBinding,
    private val mContext: Context,
    fragmentManager: FragmentManager
) : BaseViewHolder(binding.root, mContext) {

    lateinit var mAdapter: TechnoShowtimesAdapter

    companion object {
        const val viewType: Int = 0
    }
}
