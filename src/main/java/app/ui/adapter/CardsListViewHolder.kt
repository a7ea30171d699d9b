package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.galvitia.cgp.databinding.ViewCardsListItemBinding

 class CardsListViewHolder(val binding: ViewCardsListItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root){
    /**
     * Each holder creates its own PagerSnapHelper once, at construction.
     */
    val helper = PagerSnapHelper()
    /** Shared by the prepaid cards list this row holds, so it keeps its views when rebound. */
    val viewPool = RecyclerView.RecycledViewPool()
    companion object {
        const val defaultType = 0
    }
}
