package app.ui.adapter

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.ViewCardPassItem2Binding
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.CinepassLinkOpener
import net.cytenix.Pathe2.R

/**
 * AccountSectionAdapter's account card: isPathePass tells whether the user had a card when the row
 * was made (then the card's face is bound, else the account's name only).
 */
class CardPassViewHolder(
    val fragmentManager: FragmentManager,
    val binding: ViewCardPassItem2Binding,
    val context: Context,
    val isPathePass: Boolean,
    val account: UserAccount?,
    val viewModel: TicketViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /** Paints the card's subtitle in the subscribers' gradient, cold to dark orange. */
    fun applySubscribedStyle() {
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.cold),
            ContextCompat.getColor(context, R.color.dark_orange)
        )
        binding.headerQrCode.textviewTitleSubCard.paint.shader =
            LinearGradient(0f, 0f, 100f, 0f, colors, null, Shader.TileMode.CLAMP)
    }

    /** A subscriber gets the link to his subscription, opened through the Cinepass link opener. */
    fun bindSubscriptionState(userHasSubscription: Boolean, openCinePassUrlListener: CinepassLinkOpener) {
        if (!userHasSubscription) {
            binding.textviewDisplayMySub.visibility = View.GONE
            return
        }
        binding.textviewDisplayMySub.visibility = View.VISIBLE
        binding.textviewDisplayMySub.setOnClickListener {
            openCinePassUrlListener.openCinepassURL("https://c.cinema-app.example/" + context.getString(R.string.url_pass_auth0))
        }
    }
}
