/*
 * Header row of a purpose display list, holding the label and the privacy policy label,
 * accessibility action and URL. Its id, type and visibility are fixed, and equality compares the
 * four constructor values.
 */
package io.didomi.sdk

import android.text.Spanned

internal class PurposeDisplayHeader(
    val label: Spanned,
    val privacyPolicyLabel: Spanned?,
    val privacyPolicyAccessibilityAction: String?,
    val privacyPolicyURL: String
) : PurposeDisplayItem {
    /**
     * Every header has the id -2, so two headers in one list share an id.
     */
    override val id: Long = -2L
    override val type: PurposeDisplayItem.PurposeItemType = PurposeDisplayItem.PurposeItemType.Header
    override val isVisible: Boolean = true

    /**
     * Compares all four constructor values, so a rebuilt header with the same content equals the
     * old one; hashCode below combines the same fields and counts a null nullable field as 0,
     * keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeDisplayHeader) return false

        if (label != other.label) return false
        if (privacyPolicyLabel != other.privacyPolicyLabel) return false
        if (privacyPolicyAccessibilityAction != other.privacyPolicyAccessibilityAction) return false
        if (privacyPolicyURL != other.privacyPolicyURL) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (privacyPolicyLabel?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyAccessibilityAction?.hashCode() ?: 0)
        result = 31 * result + privacyPolicyURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurposeDisplayHeader(label=$label, " +
                "privacyPolicyLabel=$privacyPolicyLabel, " +
                "privacyPolicyAccessibilityAction=$privacyPolicyAccessibilityAction, " +
                "privacyPolicyURL=$privacyPolicyURL)"
    }
}
