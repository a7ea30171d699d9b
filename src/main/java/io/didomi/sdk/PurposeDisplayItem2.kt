/*
 * Describes one purpose row for display: labels, icon, essential flag and accessibility texts,
 * plus the mutable toggle state and announce flag that PurposeItemWithState requires.
 */
package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * As a data class, equals and hashCode include the var fields state and
 * accessibilityAnnounceState, so changing them changes equality.
 */
internal data class PurposeDisplayItem2(
    override val id: Long,
    override val type: PurposeDisplayItem.PurposeItemType,
    val dataId: String,
    val iconId: Int,
    val label: String,
    val labelEssential: String,
    val isEssential: Boolean,
    val hasTwoStates: Boolean,
    val accessibilityLabel: String,
    val accessibilityActionDescription: String,
    override var state: DidomiToggle.State,
    override val accessibilityStateActionDescription: List<String>,
    override val accessibilityStateDescription: List<String>,
    override var accessibilityAnnounceState: Boolean,
) : PurposeItemWithState {

    /**
     * Always false, whatever state holds.
     */
    override val isChecked: Boolean
        get() = false

    override fun toString(): String =
        "PurposeDisplayItem(id=$id, type=$type, dataId=$dataId, iconId=$iconId, label=$label, " +
            "labelEssential=$labelEssential, isEssential=$isEssential, hasTwoStates=$hasTwoStates, " +
            "accessibilityLabel=$accessibilityLabel, accessibilityActionDescription=$accessibilityActionDescription, " +
            "state=$state, accessibilityStateActionDescription=$accessibilityStateActionDescription, " +
            "accessibilityStateDescription=$accessibilityStateDescription, " +
            "accessibilityAnnounceState=$accessibilityAnnounceState)"
}
