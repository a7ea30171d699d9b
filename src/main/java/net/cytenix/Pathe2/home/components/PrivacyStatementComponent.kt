/*
 * Turns the word "hier" in the privacy statement text into a link coloured with the nero colour.
 * Tapping the link posts an OpenUrlEvent for the privacy article on the event bus.
 */
package net.cytenix.Pathe2.home.components

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.events.OpenUrlEvent

import org.greenrobot.eventbus.EventBus

import androidx.core.content.ContextCompat

class PrivacyStatementComponent(itemView: View) : SimpleComponent(itemView) {

    @BindView(R.id.privacy_statement)
    protected lateinit var privacyText: TextView

    @Inject
    lateinit var eventBus: EventBus

    init {
        // Injection comes first so that eventBus is set before any tap can reach the span.
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)

        ButterKnife.bind(this, itemView)

        val text = privacyText.text
        // Only the first "hier" is linked. The layout text must contain the word, because indexOf
        // gives -1 otherwise and the span range would be invalid.
        val linkStart = text.indexOf("hier")
        val linkEnd = linkStart + "hier".length

        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        privacyText.movementMethod = LinkMovementMethod()
        // The transparent colour hides the highlight that would otherwise show over the link when
        // it is tapped.
        privacyText.highlightColor = Color.TRANSPARENT

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                eventBus.post(OpenUrlEvent("https://www.cinema.example/artikel/62-privacy"))
            }
        }

        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.nero))

        val spannableString = SpannableString(privacyText.text)
        spannableString.setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        privacyText.text = spannableString
    }

}
