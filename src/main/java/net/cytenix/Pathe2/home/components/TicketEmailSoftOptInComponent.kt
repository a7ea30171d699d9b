/*
 * Fills the opt-in text from an HTML string resource and makes the links in it tappable.
 */
package net.cytenix.Pathe2.home.components

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.util.text.fromHtml

class TicketEmailSoftOptInComponent(itemView: View) : SimpleComponent(itemView) {

    @BindView(R.id.email_opt_in_text)
    protected lateinit var optInText: TextView

    init {
        ButterKnife.bind(this, itemView)

        val optInContent = optInText.context.getString(R.string.ticket_email_soft_opt_in)
        // LinkMovementMethod is set after the converted text so that the link spans in it respond
        // to taps.
        optInText.text = fromHtml(optInContent)
        optInText.movementMethod = LinkMovementMethod.getInstance()
    }

}
