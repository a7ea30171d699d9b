/*
 * Groups the latest videos by kind: trailers, interviews and featurettes. A list missing from the
 * JSON stays empty rather than null.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

data class LatestVideos(
    @SerializedName("trailers")
    val trailers: List<Video> = emptyList(),
    @SerializedName("interviews")
    val interviews: List<Video> = emptyList(),
    @SerializedName("featurettes")
    val featurettes: List<Video> = emptyList(),
)
