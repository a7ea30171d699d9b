package io.didomi.sdk.view.ctv

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that lets a listener intercept key down events before they are dispatched
 * to its children.
 */
internal class KeyInterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Return true to consume the event. Children then never receive that key down.
     */
    var onKeyInterceptListener: ((KeyEvent) -> Boolean)? = null

    /**
     * Consumes the key down event if onKeyInterceptListener handles it. Otherwise, dispatches it as usual.
     */
    @Suppress("ReturnCount")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN goes to the listener. Key up and other actions always reach the
        // children, even when the matching key down was consumed.
        if (KeyEvent.ACTION_DOWN == event.action && this.onKeyInterceptListener != null && onKeyInterceptListener!!.invoke(event)) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }
}
