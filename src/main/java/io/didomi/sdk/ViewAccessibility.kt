/*
 * Extension helpers that set how accessibility services read and operate views. applyAccessibility
 * and applyAccessibilityState unpack an Accessibility value into applyAccessibilityCustom. That
 * function sets the content and state descriptions, installs a delegate that rewrites events and
 * node info, and may post an announcement through forceAnnounceForAccessibility. A view holds a
 * single accessibility delegate, so applyAccessibilityCustom, resetAccessibilityInfo,
 * disableLongClick and forwardAccessibilityFocusAction each replace the delegate set by an earlier
 * call. Announcements and focus requests are posted rather than run inline, and they do nothing
 * while touch exploration is off.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Set accessibility info for the given view
 */
internal fun View.applyAccessibility(accessibility: Accessibility) {
    with(accessibility) {
        applyAccessibilityCustom(
            header,
            actionLabel,
            state,
            shouldAnnounce,
            announcement,
            actionType,
            rowIndex,
            customAction
        )
    }
}

/**
 * Apply the accessibility info to the given view without announcing it, then announce its state.
 */
internal fun View.applyAccessibilityState(accessibility: Accessibility) {
    // Turning shouldAnnounce off keeps applyAccessibilityCustom from posting its own announcement,
    // so only updateState speaks. updateState still runs when applyAccessibilityCustom returned
    // early.
    applyAccessibility(accessibility.copy(shouldAnnounce = false))
    updateState(accessibility)
}

/**
 * Announce the state once the view has been updated.
 */
private fun View.updateState(accessibility: Accessibility) {
    // Posting defers the announcement until after the current message. The label is null, so only
    // the state text is added to the event on every API level.
    post {
        forceAnnounceForAccessibility(label = null, description = accessibility.state)
    }
}

/**
 * Set accessibility info for the given view
 */
internal fun View.applyAccessibilityCustom(
    contentDesc: String? = null,
    actionLabel: String? = null,
    stateDescription: String? = null,
    announceState: Boolean = false,
    announceStateLabel: String? = null,
    actionType: Int = AccessibilityNodeInfoCompat.ACTION_CLICK,
    index: Int? = null,
    customAction: AccessibilityCustomAction? = null
) {
    // With no usable description and no action label, the view is left untouched. For example,
    // contentDesc "" and actionLabel null set no state, no delegate and no announcement.
    if (contentDesc.isNullOrBlank() && actionLabel.isNullOrBlank()) {
        return
    }

    val shouldUseStateDesc = !stateDescription.isNullOrBlank()

    // A blank but non-null state is still written to the view, yet shouldUseStateDesc keeps it
    // from being announced.
    if (stateDescription != null) {
        this.stateDescription = stateDescription
    }

    // A non-null description is applied even when blank.
    contentDesc?.let {
        this.contentDescription = contentDesc
    }

    // The delegate captures this call's arguments and replaces any delegate set on the view
    // before.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onInitializeAccessibilityEvent(host, event)
            // For views other than ImageButton, the event text is replaced with only contentDesc.
            // ImageButton keeps its default event text.
            if (!contentDesc.isNullOrBlank() && this@applyAccessibilityCustom !is ImageButton) {
                event.text.apply {
                    clear()
                    add(contentDesc)
                }
            }
        }

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The custom action is added first. The labelled action then uses actionType,
            // ACTION_CLICK by default, so the click action carries actionLabel.
            customAction?.let { info.addAction(it.action) }
            if (!actionLabel.isNullOrBlank()) {
                info.addAction(
                    AccessibilityActionCompat(
                        actionType,
                        actionLabel
                    )
                )
            }
            // Index 3 gives a one-cell item at row 3, column 0, not a heading. A null index clears
            // the item info, so a reused view keeps no old position.
            if (index != null) {
                val viewType = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    index,
                    1,
                    0,
                    1,
                    false
                )
                info.setCollectionItemInfo(viewType)
            } else {
                info.setCollectionItemInfo(null)
            }
        }
    })

    // The label falls back to announceStateLabel only when contentDesc is null, not when it is
    // blank. For example, contentDesc null, label "Purpose" and state "On" announce "Purpose" and
    // "On" before Android 12, and only "On" from 12 on.
    if (announceState && shouldUseStateDesc) {
        post {
            forceAnnounceForAccessibility(contentDesc ?: announceStateLabel, stateDescription)
        }
    }
}

/**
 * Sends an announcement event with the label and the description when touch exploration is enabled.
 */
internal fun View.forceAnnounceForAccessibility(
    label: String?,
    description: String?
) {
    // From Android 12 on, only the description is announced
    val headerToSet: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) null else label

    val manager = context.getAccessibilityManager()
    // Nothing is sent while touch exploration is off. If both texts end up null, the event carries
    // no text.
    if (manager.isTouchExplorationEnabled) {
        // Building and sending on the main looper keeps the event on the main thread, queued after
        // the work already pending there.
        Handler(Looper.getMainLooper()).post {
            val e = AccessibilityEvent()
            e.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            e.className = this.javaClass.name
            e.packageName = context.packageName
            val eventText = e.text
            headerToSet?.let { eventText.add(it) }
            description?.let { eventText.add(it) }
            manager.sendAccessibilityEvent(e)
        }
    }
}

/**
 * Clears the collection item info of the given view
 */
internal fun View.resetAccessibilityInfo() {
    // Replacing the delegate also drops the action labels and event rewriting that
    // applyAccessibilityCustom had installed.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setCollectionItemInfo(null)
        }
    })
}

/**
 * Disables the long click functionality to support single on click.
 */
internal fun View.disableLongClick() {
    // The long-click action and flag are removed from the node each time it is initialised, so
    // services offer only the single click.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
            info.isLongClickable = false
            info.isLongClickable = false;
        }
    })
}

/**
 * Sends an accessibility focused event from the view when it receives the accessibility focus action.
 */
internal fun View.forwardAccessibilityFocusAction() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            // The focused event is sent before the default handling, and every action, this one
            // included, still reaches the default delegate.
            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
            return super.performAccessibilityAction(host, action, args)
        }
    })
}

/**
 * Sets focus on the current view
 */
@SuppressLint("AccessibilityFocus")
internal fun View.requestAccessibilityFocus(
    poster: ((() -> Unit) -> Unit) = {
        post(it)
    }
) {

    // Not focusable in case of no accessibility service is enabled
    if (!context.isTouchExplorationEnabled()) {
        return
    }

    // The default poster is View.post, and a caller may pass one that runs the block directly.
    // Focus is requested first, then accessibility focus, then the focused event is sent.
    poster {
        requestFocus()
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
