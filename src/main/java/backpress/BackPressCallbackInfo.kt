/*
 * Pairs a back-press callback with an optional owner as a CallbackEntry with value semantics: two
 * entries are equal only when both their callback and their owner are equal.
 */
package backpress

import androidx.lifecycle.e0_2

import callback.CallbackEntry

class BackPressCallbackInfo(
    val owner: e0_2?,

    val callback: BackPressCallback
) : CallbackEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackPressCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner contributes 0, which keeps the hash consistent with equals.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
