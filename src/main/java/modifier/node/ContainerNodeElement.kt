/*
 * Builds a CardClickListener from the interaction source, border, enabled flag, semantics and
 * onClick, with style set as its indication. On reuse it pushes the current values into the
 * existing listener. The third argument is always false.
 */
package modifier.node

import androidx.compose.foundation.x1_2
import androidx.compose.material3.v3_2
import androidx.compose.ui.node.g1_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.r_2
import androidx.compose.ui.semantics.k_2

import interaction.InteractionTracker

import style.NodeStyle

internal class ContainerNodeElement(
    private val style: NodeStyle,
    private val interactionSource: InteractionTracker?,
    border: v3_2?,
    private val enabled: Boolean,
    private val semantics: k_2,
    private val onClick: () -> Unit
) : g1_2() {
    private val border: x1_2? = border

    override fun d(): r_2 = CardClickListener(
        interactionSource,
        border,
        false,
        enabled,
        semantics,
        onClick
    ).also {
        it.indication = style
    }

    override fun j(node: r_2) {
        val clickNode = node as CardClickListener
        // The style is checked by identity. A different instance, even one that is equal by
        // equals, is written in and followed by i_2.u(clickNode).E(). The same instance skips both
        // steps.
        if (clickNode.indication !== style) {
            clickNode.indication = style
            i_2.u(clickNode).E()
        }
        clickNode.update(interactionSource, border, false, enabled, semantics, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerNodeElement) return false
        // style and onClick must be the same instances, while the other fields only need to be
        // equal, so a freshly created onClick lambda makes the elements unequal.
        return style === other.style &&
            interactionSource == other.interactionSource &&
            border == other.border &&
            enabled == other.enabled &&
            semantics == other.semantics &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = style.hashCode()
        // A null interactionSource or border contributes 0 through Kotlin's nullable hashCode
        // extension.
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + semantics.a.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}
