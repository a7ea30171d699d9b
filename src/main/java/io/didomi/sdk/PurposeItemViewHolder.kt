/*
 * Binds one purpose row of the preferences list: its title with an optional inline icon, either an
 * essential label or a consent toggle, accessibility info, and the click and toggle callbacks.
 * bind sets up the whole row and ends by calling bindToggle, which refreshes only the toggle and
 * its accessibility and does nothing for essential purposes. User changes reach
 * PurposeListCallback, while state pushed in by binding does not, because the toggle's listener is
 * detached while its state is set.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import io.didomi.sdk.view.mobile.DidomiToggle

internal class PurposeItemViewHolder(
    private val binding: PurposeItemBinding,
    private val callbacks: PurposeListAdapter.PurposeListCallback,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    companion object

    fun bind(
        data: PurposeDisplayItem2,
        itemPosition: Int
    ) {
        bindData(data = data)
        with(binding) {

            // Only a positive resource id gets an icon; zero or less shows the plain label.
            if (data.iconId > 0) {
                val bitmap = BitmapFactory.decodeResource(itemView.resources, data.iconId)
                val size = itemView.resources.getDimensionPixelSize(R.dimen.didomi_purpose_item_icon_size)
                // The icon span replaces the first of the leading spaces
                val spannableString = SpannableString("   " + data.label)

                title.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                // Scaled to a square whose side is the icon dimension in pixels, without
                // filtering.
                val scaledIcon = Bitmap.createScaledBitmap(bitmap, size, size, false)
                val imageSpan = ImageSpan(title.context, scaledIcon, ImageSpan.ALIGN_BOTTOM)

                // Spans only index 0 to 1, so the image covers the first of the three leading
                // spaces and the other two separate it from the label.
                spannableString.setSpan(
                    imageSpan,
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                title.text = spannableString
            } else {
                title.applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
                title.text = data.label
            }

            binding.arrowIcon.setColorFilter(themeProvider.baseColor)

            if (data.isEssential) {
                essentialTitle.applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
                essentialTitle.text = data.labelEssential
                essentialTitle.visibility = View.VISIBLE
                // The toggle is hidden and its listener cleared, so an essential row never reports
                // a toggle change.
                with(consentToggle) {
                    visibility = View.GONE
                    setCallback(null)
                }
            } else {
                essentialTitle.visibility = View.GONE
                consentToggle.visibility = View.VISIBLE
            }
            itemView.setAccessibilityInfo(
                text = data.accessibilityLabel,
                actionDescription = data.accessibilityActionDescription,
                index = itemPosition,
                role = AccessibilityRole.BUTTON
            )

            // A purpose that does not have two states lets the toggle show a middle state.
            consentToggle.hasMiddleState = !data.hasTwoStates

            itemView.setOnClickListener {
                callbacks.onItemClick(data.type, data.dataId)
            }

            bindToggle(data)

        }
    }

    fun bindToggle(data: PurposeDisplayItem2) {
        if (data.isEssential) {
            return
        }

        val toggle = binding.consentToggle
        // Read before any assignment, so a rebind with an unchanged state leaves the toggle
        // untouched.
        val previousState = toggle.state
        val currentState = data.state
        // The accessibility arrays are indexed by the state's ordinal, so each one needs an entry
        // for every toggle state.
        val stateDescription = data.accessibilityStateDescription[data.state.ordinal]
        // Detached first so that setting the state below does not reach onItemToggle.
        toggle.setCallback(null)

        if (previousState != currentState) {
            // Animation is turned off for the programmatic change and turned back on in a task
            // posted to the view's queue.
            toggle.animate = false
            toggle.state = currentState
            toggle.post {
                toggle.animate = true
            }
        }

        toggle.setAccessibilityInfo(
            text = data.label,
            actionDescription = data.accessibilityStateActionDescription[data.state.ordinal],
            stateDescription = stateDescription,
            liveRegion = data.accessibilityAnnounceState
        )
        // The announcement is used up: once the live region is set, the flag is cleared on the
        // data so a later bind does not announce the state again.
        if (data.accessibilityAnnounceState)
            data.accessibilityAnnounceState = false

        toggle.setCallback(object : DidomiToggle.StateChangeListener {
            override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                callbacks.onItemToggle(data.type, data.dataId, state)
            }
        })
    }
}
