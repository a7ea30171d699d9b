package net.cytenix.Pathe2.showtime.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a schedule list that shows one item of type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: T)
}
