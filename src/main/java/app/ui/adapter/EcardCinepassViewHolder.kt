/*
 * Wraps an AdapterEcardCinepassBinding and a context as a RecyclerView row, with a VIEW_TYPE
 * constant of 0 for adapters.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterEcardCinepassBinding

class EcardCinepassViewHolder(val binding : AdapterEcardCinepassBinding,val context : Context) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
