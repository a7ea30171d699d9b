/*
 * Holds the inflated experiences layout binding and its context for one RecyclerView row, with no
 * binding logic.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterExperiencesBinding

class ExperiencesViewHolder(val binding: AdapterExperiencesBinding, val mContext: Context) :
    RecyclerView.ViewHolder(binding.root) {
}
