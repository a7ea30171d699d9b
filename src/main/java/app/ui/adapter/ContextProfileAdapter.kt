/*
 * Each block keeps its fixed row and view type, and a bind decides from the display flags, plus
 * filmNotes for the films to rate, whether the row is shown or collapsed to zero height. The flags
 * and filmNotes are read only while binding, so a change shows after the rows are rebound, for
 * instance through notifyDataSetChanged.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.HelpRequestListener
import app.ui.listener.MovieIgnoreListener
import callbacks.BirthdayOfferListener
import callbacks.PromotionEmailListener
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.databinding.ViewHelpRequestContextBinding
import com.galvitia.cgp.databinding.ViewNotationContextBinding
import com.galvitia.cgp.databinding.ViewOptinBinding
import com.galvitia.cgp.databinding.ViewOptinBirthdayBinding
import com.galvitia.cgp.ui.activity.ClickDispatcher
import com.galvitia.cgp.ui.adapter.NotationViewHolder
import com.galvitia.cgp.viewmodel.MyAccountViewModel

/**
 * The profile's contextual blocks, one row each: 0 the films to rate, 1 the promotion e-mail
 * opt-in, 2 the birthday offer, 3 the help request. A block that is not to be displayed takes no
 * room.
 */
class ContextProfileAdapter(
    private val context: Context,
    private val viewModel: MyAccountViewModel,
    var filmNotes: ArrayList<MovieToNote>,
    private val notationListener: MovieIgnoreListener,
    private val promotionEmailListener: PromotionEmailListener,
    private val birthdayOfferListener: BirthdayOfferListener,
    private val helpRequestListener: HelpRequestListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All four flags start false, so every block is collapsed until a flag is set and its row is
     * rebound.
     */
    var displayNotation = false
    var displayPromotionEmail = false
    var displayBirthdayOffer = false
    var displayHelpRequest = false

    /**
     * The count stays 4 whatever the flags say. A hidden block is kept as a zero-height row rather
     * than removed, so positions never shift.
     */
    override fun getItemCount(): Int = 4

    /**
     * Using the position as the view type means a holder made for one block is never recycled into
     * another block's row.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> NotationViewHolder(ViewNotationContextBinding.inflate(inflater, parent, false), context, notationListener, viewModel)
            1 -> OptinHolder(viewModel, ViewOptinBinding.inflate(inflater, parent, false), context, promotionEmailListener)
            2 -> BirthdayOptinViewHolder(viewModel, ViewOptinBirthdayBinding.inflate(inflater, parent, false), context, birthdayOfferListener)
            else -> HelpRequestContextViewHolder(ViewHelpRequestContextBinding.inflate(inflater, parent, false), context, helpRequestListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotationViewHolder -> {
                // Showing the films to rate takes both the flag and at least one film. With
                // displayNotation true and filmNotes empty, the row still collapses.
                show(holder.itemView, displayNotation && filmNotes.isNotEmpty())
                holder.bind(displayNotation, filmNotes)
            }
            is OptinHolder -> show(holder.itemView, displayPromotionEmail)
            is BirthdayOptinViewHolder -> {
                show(holder.itemView, displayBirthdayOffer)
                holder.binding.textDatePicker.setOnClickListener(ClickDispatcher(23, holder, BirthdayDatePickerListener(holder)))
            }
            is HelpRequestContextViewHolder -> {
                show(holder.itemView, displayHelpRequest)
                holder.binding.dismissRequestButton.setOnClickListener { holder.listener.closeRequestHelp() }
            }
        }
    }

    private fun show(view: View, display: Boolean) {
        view.visibility = if (display) View.VISIBLE else View.GONE
        // Visibility alone is not relied on: the height is forced to 0 when hidden and back to
        // WRAP_CONTENT when shown. Reassigning the params makes the view lay out again with the
        // new height.
        view.layoutParams = view.layoutParams.apply {
            height = if (display) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }
}
