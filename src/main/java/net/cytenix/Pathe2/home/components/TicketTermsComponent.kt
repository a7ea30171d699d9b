/*
 * Shows the ticket terms text with "algemene voorwaarden" turned into a link, plus a checkbox
 * whose changes are posted as TermsCheckedEvent. Each bind rebuilds the link span from the current
 * text and restores the checkbox from the transaction's termsAccepted flag. Tapping the link posts
 * an OpenUrlEvent with the terms page on the event bus.
 */
package net.cytenix.Pathe2.home.components

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Transaction
import net.cytenix.Pathe2.events.OpenUrlEvent
import net.cytenix.Pathe2.events.TermsCheckedEvent

import org.greenrobot.eventbus.EventBus

class TicketTermsComponent(itemView: View) : BaseComponent<Transaction>(itemView) {

    @BindView(R.id.termsText)
    protected lateinit var termsText: TextView

    @BindView(R.id.termsCheckbox)
    protected lateinit var termsCheckBox: CheckBox

    @Inject
    lateinit var bus: EventBus

    init {
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)
    }

    override fun bind(content: Content<Transaction>) {
        // A null payload returns before any span or listener is set.
        val transaction = content.payload ?: return

        val text = termsText.text
        // Only the first occurrence is linked. The text must contain the phrase, because indexOf
        // gives -1 otherwise and the span range would be invalid.
        val linkStart = text.indexOf("algemene voorwaarden")
        val linkEnd = linkStart + "algemene voorwaarden".length

        termsText.movementMethod = LinkMovementMethod()
        termsText.highlightColor = Color.TRANSPARENT

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                bus.post(OpenUrlEvent("https://www.cinema.example/algemenevoorwaarden"))
            }
        }

        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.nero))

        val spannableString = SpannableString(termsText.text)
        // Both spans cover the same range. EXCLUSIVE_EXCLUSIVE stops them from growing over text
        // inserted at either edge.
        spannableString.setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = spannableString

        // The listener is set before isChecked is assigned. Restoring the saved state therefore
        // also posts a TermsCheckedEvent whenever that state differs from the checkbox's current
        // one.
        termsCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                bus.post(TermsCheckedEvent(checked))
            }
        })
        termsCheckBox.isChecked = transaction.termsAccepted
    }

}
