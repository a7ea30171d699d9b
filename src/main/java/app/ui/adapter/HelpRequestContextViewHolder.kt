package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.HelpRequestListener
import com.galvitia.cgp.databinding.ViewHelpRequestContextBinding

/**
 * binding and listener are kept as properties; context is only a constructor parameter.
 */
class HelpRequestContextViewHolder(val binding: ViewHelpRequestContextBinding, context: Context, val listener: HelpRequestListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The value 0 matches the VIEW_TYPE of the other holders here.
         */
        const val VIEW_TYPE = 0
    }
}
