// Stand-in for io.didomi.sdk.purpose.common.model.PurposeCategory, the consent SDK's grouping of
// purposes on the preferences screen (vendor SDK, not served by any registry): a category of the
// configuration holds purposes (children of type Purpose naming their purposeId) or further
// categories; it travels between screens as a Parcelable.
package io.didomi.sdk.purpose.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurposeCategory(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") private val typeName: String = "purpose",
    @SerializedName("purposeId") val purposeId: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: Map<String, String> = emptyMap(),
    @SerializedName("description") val description: Map<String, String> = emptyMap(),
    @SerializedName("children") val children: List<PurposeCategory> = emptyList()
) : Parcelable {

    val type: Type
        get() = if (typeName.equals("category", ignoreCase = true)) Type.Category else Type.Purpose

    enum class Type { Purpose, Category }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(typeName)
        dest.writeString(purposeId)
        dest.writeString(icon)
        dest.writeMap(name)
        dest.writeMap(description)
        dest.writeTypedList(children)
    }

    companion object CREATOR : Parcelable.Creator<PurposeCategory> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): PurposeCategory = PurposeCategory(
            id = source.readString().orEmpty(),
            typeName = source.readString().orEmpty(),
            purposeId = source.readString().orEmpty(),
            icon = source.readString().orEmpty(),
            name = source.readHashMap(String::class.java.classLoader) as Map<String, String>,
            description = source.readHashMap(String::class.java.classLoader) as Map<String, String>,
            children = source.createTypedArrayList(CREATOR).orEmpty()
        )

        override fun newArray(size: Int): Array<PurposeCategory?> = arrayOfNulls(size)
    }
}
