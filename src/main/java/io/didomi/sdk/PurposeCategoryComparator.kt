/*
 * Sorts purposes in the order their categories appear in the given list, putting purposes with no
 * matching category last.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory

internal class PurposeCategoryComparator(private val categories: List<PurposeCategory>) :
    Comparator<InternalPurpose> {
    public override fun compare(purpose1: InternalPurpose, purpose2: InternalPurpose): Int {
        var index1 = Int.Companion.MAX_VALUE
        var index2 = Int.Companion.MAX_VALUE

        // Find the index of each purpose's category, purposes without one are sorted last
        for ((index, category) in categories.withIndex()) {
            // Later matches overwrite earlier ones, so a purposeId listed twice takes its last
            // index. For example, with categories [a, b], a purpose matching b gets 1 and one
            // matching neither keeps MAX_VALUE.
            if (purpose1.id == category.purposeId) {
                index1 = index
            }
            if (purpose2.id == category.purposeId) {
                index2 = index
            }
        }

        // Two unmatched purposes both hold MAX_VALUE and compare as equal; compareTo gives the
        // sign without subtracting.
        return index1.compareTo(index2)
    }
}
