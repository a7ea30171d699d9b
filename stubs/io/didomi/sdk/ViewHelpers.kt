// Stand-ins for the consent SDK's view helpers (vendor SDK, not served by any registry): extension
// functions its screens call to theme, space, link and describe their views, and the theme choices
// (which style each notice button takes) they read from the theme helpers.
package io.didomi.sdk

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.ImageViewCompat

/** The accessibility role a row announces. */
internal enum class AccessibilityRole { BUTTON }

/** What a control is, what activating it does and its state, for accessibility services. */
internal fun View.setAccessibilityInfo(accessibility: Accessibility) = applyAccessibility(accessibility)

internal fun View.setAccessibilityInfo(
    text: String? = null,
    actionDescription: String? = null,
    stateDescription: String? = null,
    isHeading: Boolean = false,
    index: Int? = null,
    role: AccessibilityRole? = null,
    liveRegion: Boolean = false
) {
    applyAccessibilityCustom(text, actionDescription, stateDescription, liveRegion, null, AccessibilityNodeInfoCompat.ACTION_CLICK, index)
    if (isHeading || role != null) {
        val delegate = ViewCompat.getAccessibilityDelegate(this)
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                delegate?.onInitializeAccessibilityNodeInfo(host, info) ?: super.onInitializeAccessibilityNodeInfo(host, info)
                info.isHeading = isHeading
                if (role == AccessibilityRole.BUTTON) info.className = android.widget.Button::class.java.name
            }
        })
    }
    if (liveRegion) ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
}

/** The buttons of a sticky notice look disabled, and are, until its text was scrolled through. */
internal fun View.applyStyle() {
    isEnabled = false
    alpha = DISABLED_ALPHA
}

internal fun View.removeStyle() {
    isEnabled = true
    alpha = 1f
}

/** Sets the margins, the top one from a dimension resource. */
internal fun View.setMargins(start: Int, @DimenRes top: Int, end: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.topMargin = if (top == 0) 0 else resources.getDimensionPixelSize(top)
    params.marginEnd = end
    params.bottomMargin = bottom
    layoutParams = params
}

internal fun View.applyMargins(start: Int, @DimenRes top: Int, end: Int, bottom: Int) = setMargins(start, top, end, bottom)

internal fun ImageView.applyTintColor(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/** A text shown as a link: underlined and announced as clickable. */
internal fun TextView.makeItClickable() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    isClickable = true
    isFocusable = true
}

/** The text's links in the given colors (a text with no link is returned as it is). */
internal fun CharSequence.applyLinkColors(textView: TextView, colors: ColorStateList?): CharSequence {
    val color = colors?.defaultColor ?: return this
    val spannable = this as? Spannable ?: SpannableString(this)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        spannable.setSpan(
            ForegroundColorSpan(color),
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    textView.setLinkTextColor(colors)
    return spannable
}

/** The text with its web addresses turned into links, in the given colors. */
internal fun CharSequence.linkify(textView: TextView, colors: ColorStateList?): CharSequence {
    val spannable = this as? Spannable ?: SpannableString(this)
    Linkify.addLinks(spannable, Linkify.WEB_URLS)
    return spannable.applyLinkColors(textView, colors)
}

/** Justified text where the platform can justify it (Android 8 and later). */
internal fun TextView.justify(keepTypeface: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
    }
    if (!keepTypeface) typeface = android.graphics.Typeface.DEFAULT
}

private const val DISABLED_ALPHA = 0.5f

/** The agree button takes the primary style. */
internal fun ThemeStyles.getAgreeButtonTheme(): TextTheme = primaryStyle

/** The learn-more button takes the secondary style. */
internal fun ThemeStyles.getLearnMoreButtonTheme(): TextTheme = secondaryStyle

/** The disagree button takes the style of its configured format. */
internal fun ThemeStyles.getDisagreeButtonTheme(format: AppConfiguration.Notice.ButtonFormat): TextTheme = styleFor(format)

/** The disagree link and the vendors link show as links. */
internal fun ThemeStyles.getDisagreeLinkTheme(): TextTheme = noneStyle

internal fun ThemeStyles.getVendorLinkTheme(): TextTheme = noneStyle

/** The color of links in the notice's text. */
internal fun ThemeStyles.getLinkColor(): Int = noneStyle.textColor

/** A divider line in the divider color that suits the theme's base color. */
internal fun View.applyDividerStyle(themeProvider: ButtonStyles) {
    setBackgroundColor(
        context.getColor(if (themeProvider.isBaseColorUnset) R.color.didomi_dark_divider else R.color.didomi_light_divider)
    )
}

/** Shows the view by fading it in from transparent. */
internal fun View.fadeIn(duration: Long) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Announces the title of a row followed by its new state. */
internal fun View.announceForAccessibility(title: CharSequence?, state: String) {
    announceForAccessibility(if (title.isNullOrBlank()) state else "$title, $state")
}

/** The text of an HTML label, its links shown in the given color. */
internal fun CharSequence.handleHtml(linkColor: Int): CharSequence {
    val spannable = this as? Spannable ?: SpannableString(this)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        spannable.setSpan(
            ForegroundColorSpan(linkColor),
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
