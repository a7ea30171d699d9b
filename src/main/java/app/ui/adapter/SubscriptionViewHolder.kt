/*
 * Holds a subscription row binding and context, both public so an adapter can fill the row; TYPE
 * is 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterMySubscriptionsBinding

class SubscriptionViewHolder(val binding: AdapterMySubscriptionsBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
{
    companion object {
        const val TYPE = 0
    }
}
