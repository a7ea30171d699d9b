package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder that the app's lists build on: the row's view and the context it was built in.
 */
abstract class BaseViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView)
