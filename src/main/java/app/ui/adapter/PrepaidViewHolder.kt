/*
 * Renders one prepaid card row: how many places remain and until when the card is valid, switching
 * text and colours when the card is expired or used up. A card counts as expired when its validity
 * date falls before toStartOfDay applied to the current time. The default colour and alpha are
 * saved at construction, so a reused row can be restored after it has shown an expired card.
 * bindPrepaid sets both texts from a Prepaid, while updateValidityDate rewrites only the validity
 * line for a given date.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.databinding.AdapterPrepraidBinding
import com.galvitia.cgp.ui.adapter.toStartOfDay
import net.cytenix.Pathe2.R
import java.util.Date

class PrepaidViewHolder(
    private val binding: AdapterPrepraidBinding,
    private val context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val defaultValidityColors = binding.textViewValiditydateCardplace.textColors
    private val defaultRemainingAlpha = binding.textViewPlaceremainingCardplace.alpha

    fun bindPrepaid(prepaid: Prepaid) {
        val validityDate = prepaid.validityDate
        // A null validity date is never expired.
        var isExpired = validityDate != null && validityDate.before(toStartOfDay(Date()))
        // When remaining is null, the row keeps whatever it showed from its previous bind.
        prepaid.remaining?.let {
            val count = it.toInt()
            val textViewPlaceremainingCardplace = binding.textViewPlaceremainingCardplace

            textViewPlaceremainingCardplace.text = if (isExpired) {
                textViewPlaceremainingCardplace.context.getString(R.string.label_ticket_expired_format)
            } else {
                textViewPlaceremainingCardplace.context.resources.getQuantityString(R.plurals.label_ticket_prepaid_remaining_places, count, count)
            }

            // A count of zero or below shows the all-used message instead of a date and dims the
            // remaining text.
            if(count > 0 ) {
                binding.textViewValiditydateCardplace.apply {
                   text = if (isExpired) {
                        context.getString(R.string.date_empty_state_format, AppUtils.formatDashedDate(prepaid.validityDate))
                    } else {
                        context.getString(R.string.label_ticket_cards_valid_until, AppUtils.formatDashedDate(prepaid.validityDate))
                    }

                    if (isExpired) {
                        setTextColor(context.getColor(R.color.fill_color))
                        binding.textViewPlaceremainingCardplace.alpha = .5f
                    } else {
                        setTextColor(defaultValidityColors)
                        binding.textViewPlaceremainingCardplace.alpha = defaultRemainingAlpha
                    }
                }

            } else {
                binding.textViewPlaceremainingCardplace.alpha = .5f
                binding.textViewValiditydateCardplace.text = context.getString(R.string.label_ticket_all_prepaids_used)
                binding.textViewValiditydateCardplace.setTextColor(context.getColor(R.color.lightBottomBar))
            }
        }
    }

    /**
     * A null date hides the line with INVISIBLE, so it keeps its space, and is treated as not
     * expired. An expired date turns red here, not fill_color as in bindPrepaid.
     */
    fun updateValidityDate(validityDate: Date?) {
        val itemUpdatedDate = binding.textViewValiditydateCardplace
        itemUpdatedDate.visibility = if(validityDate == null) View.INVISIBLE else View.VISIBLE
        val isExpired = validityDate?.before(toStartOfDay(Date())) == true

             itemUpdatedDate.text = if (isExpired) {
                 itemUpdatedDate.context.getString(R.string.date_empty_state_format, AppUtils.formatDashedDate(validityDate))
             } else {
                 itemUpdatedDate.context.getString(R.string.label_ticket_cards_valid_until, AppUtils.formatDashedDate(validityDate))
             }

        if (isExpired) {
            itemUpdatedDate.setTextColor(itemUpdatedDate.context.getColor(R.color.red))
        } else {
            itemUpdatedDate.setTextColor(defaultValidityColors)
        }
    }
}
