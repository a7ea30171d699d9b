// Stand-in for io.didomi.sdk.models.InternalPurpose, the consent SDK's purpose model (vendor SDK, not
// served by any registry): a purpose (or a special feature shown as one) of the configuration.
package io.didomi.sdk.models

import android.os.Parcel
import android.os.Parcelable

import io.didomi.sdk.DataProcessing

internal data class InternalPurpose(
    override val id: String,
    override val iabId: String? = null,
    override val name: String = "",
    override val description: String = "",
    override val descriptionLegal: String? = null,
    override val illustrations: List<String>? = null,
    val specialFeature: Boolean = false,
    var isVisible: Boolean = true
) : DataProcessing, Parcelable {
    val isSpecialFeature: Boolean
        get() = specialFeature

    /** Set for the purposes the app declares essential: always enabled, never asked. */
    var isEssential: Boolean = false

    /** The number of a purpose of the app's own (its place among them, from 1), null for the others. */
    var customId: Int? = null

    /** IAB purposes need a consent of their own. */
    val iabConsentRequired: Boolean
        get() = iabId != null

    /** The IAB purposes a vendor may base on legitimate interest (TCF 2.2: not 1, 3, 4, 5 and 6). */
    val iabLiRequired: Boolean
        get() = iabId?.toIntOrNull()?.let { it !in setOf(1, 3, 4, 5, 6) } == true

    val isFirstPartyConsent: Boolean
        get() = customId != null

    val isFirstPartyLi: Boolean
        get() = customId != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(iabId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(descriptionLegal)
        dest.writeStringList(illustrations)
        dest.writeInt(if (specialFeature) 1 else 0)
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isEssential) 1 else 0)
        dest.writeInt(customId ?: -1)
    }

    companion object CREATOR : Parcelable.Creator<InternalPurpose> {
        override fun createFromParcel(source: Parcel): InternalPurpose = InternalPurpose(
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.createStringArrayList(),
            source.readInt() == 1,
            source.readInt() == 1
        ).apply {
            isEssential = source.readInt() == 1
            customId = source.readInt().takeIf { it >= 0 }
        }

        override fun newArray(size: Int): Array<InternalPurpose?> = arrayOfNulls(size)
    }
}
