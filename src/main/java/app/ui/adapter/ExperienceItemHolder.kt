package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterExperienceItemBinding

/**
 * An item view Holder for ExperienceItem
 * @param: binding: contains actual view
 * @param context: the context
 */
class ExperienceItemHolder(
    val binding: AdapterExperienceItemBinding,
    context: Context,
) : RecyclerView.ViewHolder(binding.root) {



}
