package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.AdapterMultiCardsBinding

/** The profile's row of the user's cards (MyCardsAdapter.MULTI_CARDS): a list of card rows. */
class MultiCardsViewHolder(val binding: AdapterMultiCardsBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
