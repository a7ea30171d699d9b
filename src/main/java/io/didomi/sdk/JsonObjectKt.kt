/*
 * Checks that a JSON object has every given key; passing no keys returns true.
 */
package io.didomi.sdk

import com.google.gson.JsonObject

internal fun JsonObject.hasKeys(vararg keys: String) = this.containsAllKeys(*keys)

private fun JsonObject.containsAllKeys(vararg keys: String): Boolean {
    for (key in keys) {
        if (!this.has(key)) {
            return false
        }
    }
    return true
}
