package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q1_2
import com.galvitia.cgp.databinding.ViewCardsListItemBinding

 class CardsListViewHolder(val binding: ViewCardsListItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root){
    /**
     * Each holder creates its own q1_2 once, at construction.
     */
    val helper = q1_2()
    companion object {
        const val defaultType = 0
    }
}
