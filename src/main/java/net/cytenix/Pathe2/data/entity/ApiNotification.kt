/*
 * Notification from the API whose display texts come from its settings, falling back to its own
 * fields.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class ApiNotification(
  @SerializedName("id") val id: Int?,
  @SerializedName("code") val code: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("description") val description: String?,
  @SerializedName("type") val type: String?,
  @SerializedName("settings") val settings: List<Setting>?
) {

  data class Setting(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("description") val description: String?
  )

  /**
   * The first "title" setting's value, else name, else empty; a "title" setting with a null value
   * also falls back.
   */
  val titleText: String
    get() = settings?.find { it.key == "title" }?.value ?: (name ?: "")

  val descriptionText: String
    get() = settings?.find { it.key == "content" }?.value ?: (description ?: "")

  /**
   * Empty when no "cta-accept-caption" value exists; the later caption works alike with
   * "cta-hide-caption".
   */
  val acceptButtonText: String
    get() = settings?.find { it.key == "cta-accept-caption" }?.value.orEmpty()

  val laterButtonText: String
    get() = settings?.find { it.key == "cta-hide-caption" }?.value.orEmpty()
}
