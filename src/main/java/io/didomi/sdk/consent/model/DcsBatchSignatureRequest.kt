/*
 * Carries one signature source and a list of items to be signed together, serialized under the
 * keys "source" and "data".
 */
package io.didomi.sdk.consent.model

import io.didomi.sdk.DcsRequestItem
import com.google.gson.annotations.SerializedName

/**
 * <p>Request to sign a batch of items sharing one source.</p>
 */
class DcsBatchSignatureRequest(
    @SerializedName("source")
    private val source: DcsSignatureRequest.Source,
    @SerializedName("data")
    private val data: List<DcsRequestItem>,
) {
    /**
     * Two requests are equal only when both the source and the item list compare equal; list
     * equality depends on order and on each item's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DcsBatchSignatureRequest) return false

        if (source != other.source) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "DcsBatchSignatureRequest(source=$source, data=$data)"
    }
}
