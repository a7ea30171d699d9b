/*
 * Creates an AdapterNode that holds container, and on reuse writes the current container into the
 * existing node.
 */
package material.node

import androidx.compose.material3.internal.k0
import androidx.compose.ui.node.g1_2
import androidx.compose.ui.r_2

internal class AdapterNodeElement(
    private val container: k0
) : g1_2() {
    override fun d() = AdapterNode().apply { this.container = this@AdapterNodeElement.container }

    override fun j(node: r_2) {
        (node as AdapterNode).container = container
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdapterNodeElement) return false
        // Only the same container instance counts as equal, so an equal but distinct container
        // makes the elements unequal.
        return container === other.container
    }

    override fun hashCode(): Int {
        return container.hashCode()
    }
}
