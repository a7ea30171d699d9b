package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewAdvantageViewholderBinding
import com.galvitia.cgp.viewmodel.TicketViewModel

/** AccountSectionAdapter's advantages banner (the club's offer and its "discover" link). */
class AdvantageBannerViewHolder(
    val binding: ViewAdvantageViewholderBinding,
    val context: Context,
    val viewModel: TicketViewModel
) : RecyclerView.ViewHolder(binding.root)
