/*
 * Binds the preferences header. It shows the description as HTML with clickable links and a
 * privacy policy link that appears only when a label exists. Clicking the link opens the policy
 * URL with a VIEW intent.
 */
package io.didomi.sdk

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

internal class PreferencesDescriptionViewHolder(
    private val binding: PurposeHeaderBinding,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    fun bindPreferences(data: PurposeDisplayHeader) {
        bindData(data)
        with(binding) {
            description.apply {
                applyTextStyle(TextStyleType.PREFERENCES_DESCRIPTION, themeProvider)
                // Without LinkMovementMethod, links in the text would show but would not react to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                // The label is rendered from HTML using the theme's link color, then passed
                // through linkify.
                text = data.label.handleHtml(themeProvider.textStyleHelper.linkTextTheme.textColor)
                    .linkify(this, this.linkTextColors)
                // Keeps any delegate already attached, and otherwise installs a default
                // AccessibilityDelegateCompat.
                ViewCompat.setAccessibilityDelegate(
                    this,
                    ViewCompat.getAccessibilityDelegate(this) ?: AccessibilityDelegateCompat()
                )
            }
            privacyPolicyLink.apply {
                val privacyPolicyLabel = data.privacyPolicyLabel
                // Visibility is set in both branches because a recycled holder may still carry the
                // state from a previous bind.
                if (privacyPolicyLabel.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    this.applyTheme(themeProvider.textStyleHelper.linkTextTheme)
                    text = privacyPolicyLabel.linkify(this, textColors)
                    setAccessibilityInfo(actionDescription = data.privacyPolicyAccessibilityAction)
                    setOnClickListener {
                        // The policy URL is opened with the standard VIEW action, using the item
                        // view's context.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(data.privacyPolicyURL))
                        itemView.context.startActivity(intent)
                    }
                    visibility = View.VISIBLE
                }
            }
        }
        itemView.resetAccessibilityInfo()
    }

    companion object
}
