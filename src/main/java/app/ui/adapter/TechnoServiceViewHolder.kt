/*
 * Holds the inflated techno service layout binding and context for one RecyclerView row, with a
 * companion viewType of 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterTechnoServiceBinding

class TechnoServiceViewHolder(val binding: AdapterTechnoServiceBinding, val context : Context) :
    RecyclerView.ViewHolder(binding.root) {
    companion object{
        val viewType=0
    }
}
